/*
 * Home-page title block: initView inflates the layout and keeps ll_item1, and onDataAttached then
 * places an F21HomeTitleView inside it.
 */
package tsou.view;

import android.content.Context;
import android.widget.LinearLayout;

import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.view.BaseView;
import tsou.mlyuyaome.R;

/**
 * @Description: 主页中的logo view
 */
public class MainHomeTitleView extends BaseView{

    public MainHomeTitleView(Context context) {
        super(context);
    }
    private LinearLayout ll_item1;

    @Override
    protected void initView() {
        mContainer = inflate(R.layout.main_home_title, null);
        ll_item1 = (LinearLayout) mContainer.findViewById(R.id.ll_mainhome_item1);
    }

    @Override
    protected void onDataAttached(AsyncResult<? extends TsouBean> result) throws Exception {
        // The result is ignored. Each call appends another F21HomeTitleView and nothing removes
        // earlier ones.
        ll_item1.addView(new F21HomeTitleView(mContext));
    }
}
