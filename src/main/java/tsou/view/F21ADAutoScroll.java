/*
 * Shows an ad banner that inflates its layout into itself and, as soon as it is built, asks the
 * supplied Async to load ads into the embedded ADLayout. When loading reports success, the
 * TsouConfig ad flags decide which parts of the banner are hidden, whether navigation and auto
 * scroll are on, and where the dots sit. Any other result leaves the banner as inflated.
 */
package tsou.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import tsou.f21.f21LogUtil;
import tsou.lib.bean.ADBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.common.Async;
import tsou.lib.config.TsouConfig;
import tsou.mlyuyaome.R;
import tsou.widget.ADLayout;

public class F21ADAutoScroll extends LinearLayout {

    private f21LogUtil mLog = new f21LogUtil("F21ADAutoScroll");
    private Context mContext;
    private View mADContainer;
    private ADLayout adLayout;
    private Async mCommonAsyncTask;

    public F21ADAutoScroll(Context context, Async mCommonAsyncTask) {
        this(context, null, mCommonAsyncTask);
    }

    public F21ADAutoScroll(Context context, AttributeSet attrs, Async mCommonAsyncTask) {
        super(context, attrs);
        this.mContext = context;
        this.mCommonAsyncTask = mCommonAsyncTask;
        // initADView must run first, because the load request and its callback both use adLayout.
        initADView();
        typeADAutoScroll();
    }

    private void initADView() {
        mADContainer = LayoutInflater.from(mContext).inflate(R.layout.f21view_ad_auroscroll, this);
        adLayout = (ADLayout) mADContainer.findViewById(R.id.ad_autoscroll);
    }

    private void typeADAutoScroll() {
        mLog.i("typeADAutoScroll");
        mCommonAsyncTask.taskInitAD(adLayout, null, new Async.TaskStatusListener<AsyncResult<ADBean>>() {
            @Override
            public void onResult(AsyncResult.ResultType status,
                    AsyncResult<ADBean> result, Async.LoadedFrom loadedFrom) {
                // Only SUCCESS changes the banner. With AppConfig's values, the title is hidden,
                // the dots go to the bottom centre and auto scroll starts.
                if (AsyncResult.ResultType.SUCCESS == status) {
                    if (TsouConfig.AD_COMPATIBLE) {
                        if (!TsouConfig.AD_HAS_TITLE) {
                            adLayout.hideTitle();
                        }
                        if (!TsouConfig.AD_HAS_POINTS) {
                            adLayout.hidePoint();
                        }
                        if (TsouConfig.AD_NAV_ABLE) {
                            adLayout.openNavigator();
                        }
                        // The cast assumes the dot layout sits in a FrameLayout; any other parent
                        // type throws ClassCastException. Gravity is written into the existing
                        // params object, not a new one.
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) adLayout.getADPointLayout().getLayoutParams();
                        params.gravity = TsouConfig.AD_POINTS_POSITION;
                    }
                    if (TsouConfig.AD_AUTO_SCROLL) {
                        adLayout.openAutoScroll();
                    }
                }
            }
        });
    }

}
