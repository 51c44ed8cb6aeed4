/*
 * Builds a vertical root holding the optional title view, then a scroll view with one part per
 * OTHER entry of HOME_DEFINED_TYPE, and loads the APP_CID channel list so that every part receives
 * the same result. The title view and the parts are created by reflection from the classes
 * TsouConfig names, so AppConfig must have filled it first.
 */
package tsou.lib.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.common.Async;
import tsou.lib.config.TsouConfig;
import tsou.lib.view.BaseView;

/**
 * The home screen, built from TsouConfig: the title view on top, then the home parts in a scroll
 * view, filled with the app's channel list once it loads.
 */
public class MainHomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        setContentView(root);

        if (TsouConfig.HOME_HAS_TITLE_BAR) {
            // The title view is attached with null data, so its onDataAttached must accept null.
            BaseView title = createView(TsouConfig.VIEW_MAIN_TITLE);
            root.addView(title.getContainer());
            title.attachData(null);
        }

        ScrollView scroll = new ScrollView(this);
        LinearLayout partLayout = new LinearLayout(this);
        partLayout.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(partLayout);
        root.addView(scroll);
        // Final so the load callback can reach it; it is filled before the load starts.
        final List<BaseView> parts = new ArrayList<BaseView>();
        for (TsouConfig.HomePart part : TsouConfig.HOME_DEFINED_TYPE) {
            // Only OTHER entries produce a part; each is a new VIEW_OTHER instance, placed in
            // array order.
            if (part == TsouConfig.HomePart.OTHER) {
                parts.add(createView(TsouConfig.VIEW_OTHER));
                partLayout.addView(parts.get(parts.size() - 1).getContainer());
            }
        }

        new Async(this).taskInitChannel(TsouConfig.APP_CID,
                new Async.TaskStatusListener<AsyncResult<ChannelBean>>() {
            @Override
            public void onResult(AsyncResult.ResultType status, AsyncResult<ChannelBean> result,
                    Async.LoadedFrom loadedFrom) {
                // On FAIL the parts keep whatever their initView built.
                if (AsyncResult.ResultType.SUCCESS == status) {
                    for (BaseView part : parts) {
                        part.attachData(result);
                    }
                }
            }
        });
    }

    /**
     * The class needs a public constructor taking a Context; a missing one, or an exception thrown
     * in the view's initView, comes back as a RuntimeException that aborts onCreate.
     */
    private BaseView createView(Class<? extends BaseView> viewClass) {
        try {
            return viewClass.getConstructor(Context.class).newInstance(this);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
