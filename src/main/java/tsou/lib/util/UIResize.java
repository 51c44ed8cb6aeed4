/*
 * All four public methods cast the view's current LayoutParams to one parent type and pass them to
 * resize, so the view must already hold params of that exact type or the cast throws
 * ClassCastException. The design sizes are in pixels of the 640-wide layout.
 */
package tsou.lib.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import tsou.lib.activity.AppStart;

/**
 * Sizes views from the 640-wide design: width and height each times AppStart.scaleRate_W. Each
 * method keeps the LayoutParams of the parent's type that the view already has.
 */
public class UIResize {

    public static void setLinearResizeUINew2(View view, int width, int height) {
        resize(view, (LinearLayout.LayoutParams) view.getLayoutParams(), width, height);
    }

    public static void setLinearResizeUINew3(View view, int width, int height) {
        resize(view, (LinearLayout.LayoutParams) view.getLayoutParams(), width, height);
    }

    public static void setRelativeResizeUINew3(View view, int width, int height) {
        resize(view, (RelativeLayout.LayoutParams) view.getLayoutParams(), width, height);
    }

    public static void setRadioGroupResizeUINew(View view, int width, int height) {
        resize(view, (RadioGroup.LayoutParams) view.getLayoutParams(), width, height);
    }

    /**
     * Scales and truncates toward zero: on a 1080 px screen the rate is 1.6875, so 320 by 100
     * becomes 540 by 168. Setting the params again makes the view lay itself out anew.
     */
    private static void resize(View view, ViewGroup.LayoutParams params, int width, int height) {
        params.width = (int) (width * AppStart.scaleRate_W);
        params.height = (int) (height * AppStart.scaleRate_W);
        view.setLayoutParams(params);
    }
}
