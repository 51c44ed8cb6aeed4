/*
 * Builds a two-page home-page ViewPager of channel shortcut images, with a row of dot indicators
 * below it. The constructor inflates the layout, builds both pages and one dot per page, and then
 * attaches the adapter and listeners. Each image is sized from a 640-unit design scaled by
 * StaticConstant.sWidth, tagged with its ChannelBean and opens that channel's list on click.
 * OnPageF21ChangeListener keeps the dots in mIV_show in step with the selected page.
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
import android.widget.ImageView;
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
 * @Description: 主页中的viewpager
 */
public class F21ViewPagerView extends LinearLayout {
    private f21LogUtil mLog = new f21LogUtil("F21ViewPagerView");
    private Context mContext;
    private ViewPager mVP;
    private ViewGroup mll_VP;
    private List<View>mViewList;
    private F21PagerAdapter mVPAdapter;
    private ImageView[] mIV_show;
    /**
     * Must hold at least 13 entries, because the pages take slices [3,7) and [10,13). A shorter
     * list makes subList throw IndexOutOfBoundsException.
     */
    private List<ChannelBean> mChannelList;

    private View mVPContainer;

    /**
     * The order matters: initViewPager finds mVP and mll_VP, addViewList needs mll_VP for the
     * dots, and setViewPagerData needs the finished mViewList for the adapter.
     */
    public F21ViewPagerView(Context context, AttributeSet attrs, List<ChannelBean> channelList) {
        super(context, attrs);
        mContext = context;
        mChannelList = channelList;
        initViewPager();
        addViewList();
        setViewPagerData();
    }

    public F21ViewPagerView(Context context, List<ChannelBean> channelList) {
        this(context, null, channelList);
    }

    private void initViewPager() {
        mVPContainer = LayoutInflater.from(mContext).inflate(R.layout.f21view_viewpager, this);
        mVP = (ViewPager) mVPContainer.findViewById(R.id.vp_viewpager);
        mll_VP =  (ViewGroup)mVPContainer.findViewById(R.id.ll_viewpager);
        /** 让ViewPager随着内容的变化的高度变化 */
        F21ViewPagerExtend.isWrapContent = true;
    }

    /** 增加ViewPager要显示的内容 */
    private void addViewList() {
        mViewList = new ArrayList<View>();
        mViewList.add(typePagerView1());
        mViewList.add(typePagerView2());
        // One dot per page. onPageSelected reads this array by page position, so its length must
        // equal the page count.
        mIV_show = new ImageView[mViewList.size()];
        for (int i = 0; i < mViewList.size(); i++) {
            LinearLayout.LayoutParams ll_iv = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so each dot gets 15 px on both sides regardless of screen
            // density.
            ll_iv.setMargins(15, 0, 15, 0);
            ImageView iv_item = new ImageView(mContext);
            iv_item.setLayoutParams(new LinearLayout.LayoutParams(15, 15));
            mIV_show[i] = iv_item;
            if (i == 0) {// 默认选中第一张图片
                mIV_show[i].setBackgroundResource(R.drawable.vp_tb2);
            } else {
                mIV_show[i].setBackgroundResource(R.drawable.vp_tb1);
            }
            mll_VP.addView(mIV_show[i], ll_iv);
        }
    }

    private void setViewPagerData() {
        // 设置ViewPager的数据
        mVPAdapter = new F21PagerAdapter(mContext, mViewList);
        mVP.setAdapter(mVPAdapter);
        mVP.setOnPageChangeListener(new OnPageF21ChangeListener());// ViewPager设置监听器
        // Runs on every touch of the pager, before the pager handles the event itself.
        mVP.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Asks the parent not to intercept this gesture, so an enclosing scroll container
                // does not take over horizontal swipes.
                v.getParent().requestDisallowInterceptTouchEvent(true);

                // Returning false leaves the event unconsumed, so the ViewPager still processes
                // the swipe.
                return false;
            }
        });
    }

    private View typePagerView1() {
        View view1 = View.inflate(mContext, R.layout.f21view_viewpager_1, null);
        List<XImageView> ivlist1 = new Init().init1(view1);
        // Image i on this page shows channel 3+i. The four ids in Init.viewIds1 line up with these
        // four beans.
        List<ChannelBean> channelBeans = mChannelList.subList(3, 7);
        for (int index = 0; index < ivlist1.size(); index++) {
            ViewGroup.LayoutParams params = ivlist1.get(index).getLayoutParams();
            int width = 160;
            int height = 181;
            // Integer scaling of the design size. With sWidth 720, the width is 160*720/640 = 180
            // and the height is 181*720/640 = 203 after truncation. Four 160-wide images fill the
            // 640 design width.
            params.width = (StaticConstant.sWidth*width)/640;
            params.height = (StaticConstant.sWidth*height)/640;
            ivlist1.get(index).setLayoutParams(params);
            ChannelBean bean = channelBeans.get(index);
            ivlist1.get(index).setImageURL(bean.getLogo());
            // The bean is stored as the tag, so the click listener reads back the channel of
            // whichever image was tapped.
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
        View view2 = View.inflate(mContext, R.layout.f21view_viewpager_2, null);
        List<XImageView> ivlist2 = new Init().init2(view2);
        // Channels 10 to 12 fill the three images of the second page. Three widths of 213 make 639
        // of the 640 design units.
        List<ChannelBean> channelBeans = mChannelList.subList(10, 13);
        for (int index = 0; index < ivlist2.size(); index++) {
            ViewGroup.LayoutParams params = ivlist2.get(index).getLayoutParams();
            int width = 213;
            int height = 198;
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
            // the key object.
            return view == object;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewGroup) container).addView(fViews.get(position), 0);
            // Pages are pre-built in mViewList, so the adapter only attaches them and never
            // creates new views.
            return fViews.get(position);
        }

        /**
         * Removing a page only detaches it. The view stays in fViews and is re-added unchanged
         * when the pager instantiates that position again.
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
        /**
         * Set by init1 or init2 just before findViewById runs, so one Init instance looks up one
         * page at a time.
         */
        private View view;
        /**
         * The order of these ids fixes which channel each image shows, because index i is paired
         * with slice entry i.
         */
        private int[] viewIds1 = {R.id.iv_viewpager1_4, R.id.iv_viewpager1_5, R.id.iv_viewpager1_6, R.id.iv_viewpager1_7};
        private int[] viewIds2 = {R.id.iv_viewpager2_4, R.id.iv_viewpager2_5, R.id.iv_viewpager2_6};

        public List<XImageView> init1(View view) {
            this.view = view;
            return findViewById(viewIds1);
        }

        public List<XImageView> init2(View view) {
            this.view = view;
            return findViewById(viewIds2);
        }

        /**
         * A null or empty id array yields an empty list, so the page-building loop does nothing.
         * Otherwise each found view is cast to XImageView in id order.
         */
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

    private class OnPageF21ChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
        @Override
        public void onPageSelected(int position) {
            // After the loop, only the dot at position has vp_tb2 and every other dot has vp_tb1,
            // which matches the initial state set in addViewList.
            for (int i = 0; i < mIV_show.length; i++) {
                mIV_show[position].setBackgroundResource(R.drawable.vp_tb2);
                if (position != i) {
                    mIV_show[i].setBackgroundResource(R.drawable.vp_tb1);
                }
            }
        }
    }

}
