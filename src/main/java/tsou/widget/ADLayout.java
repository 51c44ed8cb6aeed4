/*
 * Pages live in mPages, built by setADList, and the pager shows them through ADAdapter; every page
 * change, whether from a swipe, a navigator button or the auto-scroll runnable, runs showCurrent
 * to keep the title and points in step. Auto-scroll runs only while the layout is attached: the
 * flag survives detaching and the loop restarts on attach.
 */
package tsou.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tsou.lib.bean.ADBean;
import tsou.mlyuyaome.R;

/**
 * Ad carousel: one picture page per ad, the current ad's title, one point per ad with the current
 * one marked, and a navigator that is hidden until openNavigator.
 */
public class ADLayout extends FrameLayout {

    /** Time between two pages while auto-scroll is on. */
    public static final int SCROLL_TIME = 4000;

    private ViewPager mPager;
    private TextView mTitle;
    private LinearLayout mPoints;
    private View mNavigator;
    private List<ADBean> mADList = new ArrayList<ADBean>();
    private List<View> mPages = new ArrayList<View>();
    private boolean mAutoScroll;

    /**
     * Reposts itself after each move, so one post keeps the cycle going until removeCallbacks
     * stops it.
     */
    private final Runnable mScroll = new Runnable() {
        @Override
        public void run() {
            move(1);
            postDelayed(this, SCROLL_TIME);
        }
    };

    public ADLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        // Children stack bottom to top in the order added: pager, title, points, navigator, so the
        // later ones overlay the pictures.
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCurrent();
            }
        });

        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        // ARGB with alpha 0x88: a part-transparent black behind the white text.
        mTitle.setBackgroundColor(0x88000000);
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));

        mPoints = new LinearLayout(context);
        addView(mPoints, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.RIGHT));

        LinearLayout navigator = new LinearLayout(context);
        navigator.addView(navButton("<", -1));
        // A zero-width spacer with weight 1 pushes the two buttons to opposite edges.
        navigator.addView(new View(context), new LinearLayout.LayoutParams(0, 0, 1));
        navigator.addView(navButton(">", 1));
        navigator.setVisibility(GONE);
        mNavigator = navigator;
        addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL));
    }

    private Button navButton(String text, final int step) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                move(step);
            }
        });
        return button;
    }

    /** Shows the ads: a page and a point for each. */
    public void setADList(List<ADBean> list) {
        // Async calls this only with a non-empty list, and showCurrent below reads the current
        // entry.
        mADList = list;
        mPages.clear();
        mPoints.removeAllViews();
        for (ADBean bean : list) {
            XImageView page = new XImageView(getContext());
            page.setScaleType(ImageView.ScaleType.FIT_XY);
            // The logo is a file name; XImageView turns it into a server URL and loads it in the
            // background.
            page.setImageURL(bean.getLogo());
            mPages.add(page);
            ImageView point = new ImageView(getContext());
            // Size and margins are raw pixels, not scaled by UIResize.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
            params.setMargins(5, 5, 5, 5);
            mPoints.addView(point, params);
        }
        // A new adapter each time, so the pager rebuilds its pages from the new list.
        mPager.setAdapter(new ADAdapter());
        showCurrent();
    }

    private void showCurrent() {
        int current = mPager.getCurrentItem();
        // Pages and points are built in the same loop, so index i of each matches ad i.
        mTitle.setText(mADList.get(current).getTitle());
        for (int i = 0; i < mPoints.getChildCount(); i++) {
            // vp_tb2 marks the current point and vp_tb1 all the others.
            mPoints.getChildAt(i).setBackgroundResource(i == current ? R.drawable.vp_tb2 : R.drawable.vp_tb1);
        }
    }

    /** Moves by step pages, wrapping at either end. */
    private void move(int step) {
        int count = mPages.size();
        if (count > 0) {
            // Adding count keeps the sum non-negative for a step of -1; e.g. with 3 pages, from 0
            // a step of -1 gives 2 and from 2 a step of 1 gives 0. setCurrentItem fires
            // onPageSelected, which updates the title and points.
            mPager.setCurrentItem((mPager.getCurrentItem() + step + count) % count);
        }
    }

    public void hideTitle() {
        mTitle.setVisibility(GONE);
    }

    public void hidePoint() {
        mPoints.setVisibility(GONE);
    }

    public void openNavigator() {
        mNavigator.setVisibility(VISIBLE);
    }

    /**
     * Returns the points container so callers can move or restyle it.
     */
    public View getADPointLayout() {
        return mPoints;
    }

    /** Moves to the next ad every SCROLL_TIME ms while the layout is attached to a window. */
    public void openAutoScroll() {
        mAutoScroll = true;
        // Removing first keeps repeated calls from running two loops at once.
        removeCallbacks(mScroll);
        // No window token means not attached yet; onAttachedToWindow starts the loop later, since
        // mAutoScroll is already set.
        if (getWindowToken() != null) {
            postDelayed(mScroll, SCROLL_TIME);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoScroll) {
            openAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop without clearing the flag, so reattaching resumes it.
        removeCallbacks(mScroll);
        super.onDetachedFromWindow();
    }

    /**
     * Serves the prebuilt page views; each view is its own key, hence the identity check in
     * isViewFromObject.
     */
    private class ADAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the stored view; ViewPager removes it again through destroyItem before the same
            // view can be added anew.
            container.addView(mPages.get(position));
            return mPages.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
