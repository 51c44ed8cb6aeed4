/*
 * Builds the top home-page ViewPager: two pages of three channel images each, with no indicator
 * dots and no page-change listener. The constructor inflates the shared pager layout, builds both
 * pages from slices of the channel list and attaches an adapter that shows those pre-built views.
 * Each image is sized from a 640-unit design scaled by StaticConstant.sWidth. It is tagged with
 * its ChannelBean and opens that channel's list when tapped.
 */
package tsou.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import tsou.f21.F21ViewPagerExtend;
import tsou.f21.f21LogUtil;
import tsou.lib.bean.ChannelBean;
import tsou.lib.config.StaticConstant;
import tsou.lib.util.Skip;
import tsou.mlyuyaome.R;
import tsou.widget.XImageView;

/**
 * @Description: 主页中顶部的viewpager
 */
public class F21ViewPagerViewTop extends LinearLayout {
	private f21LogUtil mLog = new f21LogUtil("F21ViewPagerViewTop");
	private Context mContext;
	private ViewPager mVP;
	private List<View>mViewList;
	private F21PagerAdapter mVPAdapter;

	private View mVPContainer;
	/**
	 * Must hold at least 10 entries, because the pages take slices [0,3) and [7,10). A shorter
	 * list makes subList throw IndexOutOfBoundsException.
	 */
	private List<ChannelBean> mChannelList;

	/**
	 * The order matters: initViewPager finds mVP, and addViewList must fill mViewList before
	 * setViewPagerData hands it to the adapter.
	 */
	public F21ViewPagerViewTop(Context context, AttributeSet attrs, List<ChannelBean> channelList) {
		super(context, attrs);
		mContext = context;
		mChannelList = channelList;
		initViewPager();
		addViewList();
		setViewPagerData();
	}

	public F21ViewPagerViewTop(Context context, List<ChannelBean> channelList) {
		this(context, null, channelList);
	}

	private void initViewPager() {
		// The layout here is the same one F21ViewPagerView inflates, but only the pager is looked
		// up and no dots are added.
		mVPContainer = LayoutInflater.from(mContext).inflate(R.layout.f21view_viewpager, this);
		mVP = (ViewPager) mVPContainer.findViewById(R.id.vp_viewpager);
		// 让ViewPager随着内容的变化的高度变化
		F21ViewPagerExtend.isWrapContent = true;
	}

	/** 增加ViewPager要显示的内容 */
	private void addViewList() {
		mViewList = new ArrayList<View>();
		mViewList.add(typePagerView1());
		mViewList.add(typePagerView2());
	}

	private void setViewPagerData() {
		// 设置ViewPager的数据
		mVPAdapter = new F21PagerAdapter(mContext, mViewList);
		mVP.setAdapter(mVPAdapter);
		// Stops the parent from intercepting the pager's touches. Returning false lets the pager
		// still handle the swipe.
		mVP.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				v.getParent().requestDisallowInterceptTouchEvent(true);

				return false;
			}
		});
	}

	private View typePagerView1() {
		View view1 = View.inflate(mContext, R.layout.f21view_viewpagertop_1, null);
		List<XImageView> ivlist1 = new Init().init1(view1);
		// Image i on the first page shows channel i. The three ids in Init.viewIds1 pair with
		// these three beans in order.
		List<ChannelBean> channelBeans = mChannelList.subList(0, 3);
		for (int index = 0; index < ivlist1.size(); index++) {
			ViewGroup.LayoutParams params = ivlist1.get(index).getLayoutParams();
			int width = 0;
			int height = 0;
			// The design widths 235 + 170 + 235 add up to exactly 640, so the three images span
			// the full design width. Any index past 2 would keep width and height at 0.
			switch (index) {
			case 0:
				width = 235;
				height = 225;
				break;
			case 1:
				width = 170;
				height = 225;
				break;
			case 2:
				width = 235;
				height = 225;
				break;
			}
			// With sWidth 720, the side images become 235*720/640 = 264 wide, the middle one 191,
			// and all are 225*720/640 = 253 high. Integer division truncates each value.
			params.width = (StaticConstant.sWidth*width)/640;
			params.height = (StaticConstant.sWidth*height)/640;
			ivlist1.get(index).setLayoutParams(params);

			ChannelBean bean = channelBeans.get(index);
			ivlist1.get(index).setImageURL(bean.getLogo());
			ivlist1.get(index).setTag(bean);
			ivlist1.get(index).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					ChannelBean bean = (ChannelBean) v.getTag();
					new Skip(mContext).skipToListActivity(bean);
				}
			});
		}
		return view1;
	}

	private View typePagerView2() {
		View view2 = View.inflate(mContext, R.layout.f21view_viewpagertop_2, null);
		List<XImageView> ivlist2 = new Init().init2(view2);
		// The second page shows channels 7 to 9, with the same three-column sizing as the first
		// page.
		List<ChannelBean> channelBeans = mChannelList.subList(7, 10);
		for (int index = 0; index < ivlist2.size(); index++) {
			ViewGroup.LayoutParams params = ivlist2.get(index).getLayoutParams();
			int width = 0;
			int height = 0;
			switch (index) {
			case 0:
				width = 235;
				height = 225;
				break;
			case 1:
				width = 170;
				height = 225;
				break;
			case 2:
				width = 235;
				height = 225;
				break;
			}
			params.width = (StaticConstant.sWidth*width)/640;
			params.height = (StaticConstant.sWidth*height)/640;
			ivlist2.get(index).setLayoutParams(params);

			ChannelBean bean = channelBeans.get(index);
			ivlist2.get(index).setImageURL(bean.getLogo());
			ivlist2.get(index).setTag(bean);
			ivlist2.get(index).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					ChannelBean bean = (ChannelBean) v.getTag();
					new Skip(mContext).skipToListActivity(bean);
				}
			});
		}
		return view2;
	}

	private class F21PagerAdapter extends PagerAdapter {
		private Context fContext;
		private List<View> fViews;


		public F21PagerAdapter(Context context, List<View> views) {
			fContext = context;
			fViews = views;
		}

		@Override
		public int getCount() {

			return fViews != null ? fViews.size() : 0;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {

			// Identity comparison works because instantiateItem returns the page view itself as
			// the key.
			return view == object;
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewGroup) container).addView(fViews.get(position), 0);

			return fViews.get(position);
		}

		/**
		 * Only detaches the page. It stays in fViews and is re-attached unchanged when the pager
		 * needs it again.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {

			((ViewPager) container).removeView(fViews.get(position));
		}
	}

	/**
	 * 初始化要显示的item ID
	 */
	private class Init {
		private View view;
		/**
		 * The id order sets the left-to-right pairing with the channel slice and with the switch
		 * cases for width and height.
		 */
		private int[] viewIds1 = {R.id.iv_viewpager1_1, R.id.iv_viewpager1_2, R.id.iv_viewpager1_3};
		private int[] viewIds2 = {R.id.iv_viewpager2_1, R.id.iv_viewpager2_2, R.id.iv_viewpager2_3};

		public List<XImageView> init1(View view) {
			this.view = view;
			return findViewById(viewIds1);
		}

		public List<XImageView> init2(View view) {
			this.view = view;
			return findViewById(viewIds2);
		}

		private List<XImageView> findViewById(int[] ids) {
			int count = 0;
			if (ids != null && ids.length > 0) {// 将int[]数组中的id查找出来,并将查到的控件保存到一个集合中
				count = ids.length;
			}
			List<XImageView> xImageViews = new ArrayList<XImageView>();
			for (int i = 0; i < count; i++) {
				xImageViews.add((XImageView) view.findViewById(ids[i]));
			}
			return xImageViews;
		}
	}
}
