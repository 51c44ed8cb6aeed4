/*
 * Covers the home's auto-scrolling ad strip. With ads served it expects three pages and three
 * points, the points shown centred at the bottom while two sibling views stay gone. The marked
 * point must move with the page every SCROLL_TIME and wrap after the last. With the server address
 * stopped, taskInitAD must report FAIL and leave a freshly inflated layout with no adapter and no
 * points.
 */
package tsou.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import tsou.AppHost;
import tsou.lib.activity.MainHomeActivity;
import tsou.lib.bean.ADBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.common.Async;
import tsou.lib.util.ServersPort;
import tsou.mlyuyaome.R;
import tsou.widget.ADLayout;

@RunWith(RobolectricTestRunner.class)
public class F21ADAutoScrollTest {

    /**
     * Finds the one point whose background was made from vp_tb2: -1 when none is, -2 once a second
     * is found; marks at 0 and 2 give 0, then -2, so no index assertion passes.
     */
    private static int markedPoint(ViewGroup points) {
        int marked = -1;
        for (int i = 0; i < points.getChildCount(); i++) {
            if (shadowOf(points.getChildAt(i).getBackground()).getCreatedFromResId() == R.drawable.vp_tb2) {
                marked = marked == -1 ? i : -2;
            }
        }
        return marked;
    }

    @Test
    public void loadedAdsShowWithTheAppSettingsAndScrollOnTheirOwn() throws Exception {
        MainHomeActivity home = AppHost.startHome();
        AppHost.waitUntil(() -> home.findViewById(R.id.ad_autoscroll) != null);
        ADLayout ad = (ADLayout) home.findViewById(R.id.ad_autoscroll);
        ViewGroup points = (ViewGroup) ad.getADPointLayout();
        AppHost.waitUntil(() -> points.getChildCount() > 0);
        ViewPager pager = (ViewPager) ad.getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, points.getChildCount());
        assertEquals(View.GONE, ad.getChildAt(1).getVisibility());
        assertEquals(View.VISIBLE, points.getVisibility());
        assertEquals(View.GONE, ad.getChildAt(3).getVisibility());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                ((FrameLayout.LayoutParams) points.getLayoutParams()).gravity);
        assertEquals(0, markedPoint(points));

        // Each page moves after the interval, the last wrapping to the first; a frame of slack a step.
        for (int expected : new int[] {1, 2, 0}) {
            ShadowLooper.idleMainLooper(ADLayout.SCROLL_TIME + 50, TimeUnit.MILLISECONDS);
            assertEquals(expected, pager.getCurrentItem());
            assertEquals(expected, markedPoint(points));
        }
    }

    @Test
    public void aFailedAdLoadReportsFailureAndLeavesTheLayout() throws Exception {
        MainHomeActivity home = AppHost.startHome();
        // A fresh layout apart from the home's own, so only this taskInitAD call could fill it.
        ADLayout ad = (ADLayout) View.inflate(home, R.layout.f21view_ad_auroscroll, null);
        // A one-element array lets the anonymous listener record the status; it stays null until
        // onResult runs, which is what the wait polls.
        final AsyncResult.ResultType[] reported = new AsyncResult.ResultType[1];
        String server = AppHost.stopServing();
        try {
            new Async(home).taskInitAD(ad, null, new Async.TaskStatusListener<AsyncResult<ADBean>>() {
                @Override
                public void onResult(AsyncResult.ResultType status, AsyncResult<ADBean> result,
                        Async.LoadedFrom loadedFrom) {
                    reported[0] = status;
                }
            });
            AppHost.waitUntil(() -> reported[0] != null);
        } finally {
            // Restored in finally, so an exception from the wait still leaves the address in place
            // for later tests.
            ServersPort.SERVER = server;
        }
        assertEquals(AsyncResult.ResultType.FAIL, reported[0]);
        assertNull(((ViewPager) ad.getChildAt(0)).getAdapter());
        assertEquals(0, ((ViewGroup) ad.getADPointLayout()).getChildCount());
    }
}
