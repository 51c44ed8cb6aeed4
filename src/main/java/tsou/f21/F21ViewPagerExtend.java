/*
 * Measures every page the pager currently holds as a child with unlimited height, then fixes the
 * pager's own height to the tallest of them while the shared flag is on. When the flag is off it
 * measures exactly like a plain ViewPager.
 */
package tsou.f21;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/** A ViewPager that, while isWrapContent is true, is as tall as its tallest page. */
public class F21ViewPagerExtend extends ViewPager {

    /**
     * Static, so this one switch governs every instance at once.
     */
    public static boolean isWrapContent = false;

    public F21ViewPagerExtend(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isWrapContent) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // UNSPECIFIED lets each page report its natural height; e.g. pages of 200 and 350
                // px give an EXACTLY spec of 350, and no children at all give 0.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
