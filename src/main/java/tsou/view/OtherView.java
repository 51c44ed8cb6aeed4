/*
 * Builds a screen from a container layout with five row slots, then fills the second through fifth
 * rows with custom child views once async data arrives. initView looks up the rows, so it must run
 * before onDataAttached uses them.
 */
package tsou.view;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.List;

import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.view.BaseView;
import tsou.mlyuyaome.R;
import tsou.widget.XImageView;

/**
 * 
 * 描述：其它页面
 * 
 * 
 */
public class OtherView extends BaseView {

	private List<XImageView> mXivList;
	private LinearLayout ll_item1, ll_item2, ll_item3, ll_item4, ll_item5;//轮播图 广告 商城频道 热点话题  热点活动
	private List<ChannelBean> mChannelList;

	public OtherView(Context context) {
		super(context);
		
	}

	@Override
	protected void initView() {
		mContainer = inflate(R.layout.f21_otherview_container, null);
		ll_item1 = (LinearLayout)mContainer.findViewById(R.id.ll_other_item1);
		ll_item2 = (LinearLayout)mContainer.findViewById(R.id.ll_other_item2);
		ll_item3 = (LinearLayout)mContainer.findViewById(R.id.ll_other_item3);
		ll_item4 = (LinearLayout)mContainer.findViewById(R.id.ll_other_item4);
		ll_item5 = (LinearLayout)mContainer.findViewById(R.id.ll_other_item5);
	}


	@SuppressWarnings("unchecked")
	@Override
	protected void onDataAttached(AsyncResult<? extends TsouBean> data) throws Exception {
		// The unchecked cast assumes the result list holds ChannelBean items; the same list then
		// feeds both pager views.
		mChannelList = (List<ChannelBean>) data.list;
		// addView appends rather than replaces, so attaching data again would stack a second set
		// of child views in each row.
		ll_item2.addView(new F21ADAutoScroll(mContext, mCommonAsyncTask));
		ll_item3.addView(new F21ViewPagerViewTop(mContext, mChannelList));
		ll_item4.addView(new F21ViewPagerView(mContext, mChannelList));
		ll_item5.addView(new F21NewsColumnView(mContext, "104667"));
	}


}
