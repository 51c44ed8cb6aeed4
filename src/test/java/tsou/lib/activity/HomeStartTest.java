/*
 * Checks the launch path and the home's channel rows. The splash must scale to a 640-wide design
 * and start the home only after the full splash time. Each of four rows must then fill with one
 * view, or stay empty when no server is reachable.
 */
package tsou.lib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import tsou.AppHost;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.util.ServersPort;
import tsou.mlyuyaome.R;

@RunWith(RobolectricTestRunner.class)
public class HomeStartTest {

    private static final int[] ROWS = {R.id.ll_other_item2, R.id.ll_other_item3, R.id.ll_other_item4,
            R.id.ll_other_item5};

    @Test
    public void launchShowsTheSplashThenOpensTheHome() {
        AppStart start = Robolectric.buildActivity(AppStart.class).setup().get();
        // Delta 0 demands the exact float quotient; a 720-pixel-wide screen gives 1.125.
        assertEquals(StaticConstant.sWidth / 640f, AppStart.scaleRate_W, 0);
        // Half the splash time starts nothing, so an immediate hand-off would fail here; the
        // second half must start the home and finish the splash.
        ShadowLooper.idleMainLooper(TsouConfig.BOOT_SPLASH_TIME / 2, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(start).getNextStartedActivity());
        ShadowLooper.idleMainLooper(TsouConfig.BOOT_SPLASH_TIME / 2, TimeUnit.MILLISECONDS);
        assertEquals(MainHomeActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void homeShowsTheTitleBarAndFillsTheRowsWithTheChannels() throws Exception {
        final MainHomeActivity home = AppHost.startHome();
        assertTrue(home.findViewById(R.id.btn_hometitle_open).isShown());
        for (final int row : ROWS) {
            AppHost.waitUntil(() -> ((ViewGroup) home.findViewById(row)).getChildCount() == 1);
        }
    }

    @Test
    public void aFailedChannelLoadLeavesTheRowsEmpty() throws Exception {
        // The returned address goes back into ServersPort.SERVER in finally, so later tests in the
        // same process reach the server again.
        String server = AppHost.stopServing();
        try {
            MainHomeActivity home = AppHost.startHome();
            AppHost.settle();
            for (int row : ROWS) {
                assertEquals(0, ((ViewGroup) home.findViewById(row)).getChildCount());
            }
        } finally {
            ServersPort.SERVER = server;
        }
    }
}
