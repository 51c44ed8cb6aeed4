package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the SlidingMenu library, which no registry serves: a small sliding menu with only
 * the members the app calls. The menu lies behind the content on the left; when it is open the
 * content slides right, leaving the behind offset of it visible. It opens and closes only through
 * toggle(); no swipe moves it.
 */
public class SlidingMenu extends FrameLayout {

    /** The menu is on the left; the only mode there is. */
    public static final int LEFT = 0;
    /** No swipe over the content opens the menu; the only touch mode there is. */
    public static final int TOUCHMODE_NONE = 2;
    /** attachToActivity takes the activity's content view. */
    public static final int SLIDING_CONTENT = 1;

    private FrameLayout mBehind;
    private FrameLayout mAbove;
    private boolean mShowing;

    public SlidingMenu(Context context) {
        super(context);
        mBehind = new FrameLayout(context);
        mBehind.setVisibility(INVISIBLE);
        mAbove = new FrameLayout(context);
        addView(mBehind);
        addView(mAbove);
    }

    /**
     * The mode is ignored here, unlike the library, which throws on anything but LEFT, RIGHT or
     * LEFT_RIGHT.
     */
    public void setMode(int mode) {
    }

    public void setTouchModeAbove(int mode) {
    }

    /** Leaves offset pixels of the content visible beside the open menu. */
    public void setBehindOffset(int offset) {
        mBehind.setPadding(0, 0, offset, 0);
    }

    public void setMenu(View menu) {
        mBehind.removeAllViews();
        mBehind.addView(menu);
    }

    /** Moves the activity's content view into this menu and puts the menu in its place. */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        View view = content.getChildAt(0);
        content.removeView(view);
        mAbove.addView(view);
        content.addView(this);
    }

    /**
     * Moves the content at once, while the library's toggle() animates the slide.
     */
    public void toggle() {
        mShowing = !mShowing;
        mBehind.setVisibility(mShowing ? VISIBLE : INVISIBLE);
        mAbove.setTranslationX(mShowing ? getWidth() - mBehind.getPaddingRight() : 0);
    }

    public boolean isMenuShowing() {
        return mShowing;
    }
}
