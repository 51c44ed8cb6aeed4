/*
 * Starts the app through its launcher into the home screen, repoints the server address at a dead
 * port, opens screens from the intents that activities recorded, and pumps the main looper while
 * loader threads run. Results from those threads reach listeners only when the main looper is
 * idled.
 */
package tsou;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import tsou.lib.activity.AppStart;
import tsou.lib.activity.MainHomeActivity;
import tsou.lib.config.TsouConfig;
import tsou.lib.util.ServersPort;
import tsou.server.ContentServer;

/** Runs the app in Robolectric the way a user starts it, with the content server stand-in up. */
public class AppHost {

    /** Starts the launcher, lets the splash time pass and opens the home screen it starts. */
    public static MainHomeActivity startHome() throws Exception {
        // The server must be up before the home screen's channel load starts.
        ContentServer.start();
        AppStart start = Robolectric.buildActivity(AppStart.class).setup().get();
        // Advancing the paused main looper by the splash time runs AppStart's delayed openHome,
        // which records the home intent; without a splash that already happened during onCreate.
        ShadowLooper.idleMainLooper(TsouConfig.BOOT_SPLASH_TIME, TimeUnit.MILLISECONDS);
        return Robolectric.buildActivity(MainHomeActivity.class,
                shadowOf(start).getNextStartedActivity()).setup().get();
    }

    /**
     * Points the app at a port where nothing serves, with the stand-in already running on its own,
     * and returns the server address to put back.
     */
    public static String stopServing() throws Exception {
        ContentServer.start();
        String server = ServersPort.SERVER;
        // Port 1 has nothing listening, so each fetch fails and every load reports FAIL; the
        // caller must put the returned address back.
        ServersPort.SERVER = "http://127.0.0.1:1/";
        return server;
    }

    /** Opens the screen that the activity started last. */
    public static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails, printing the intent or null, when no screen was started or a different one was.
        assertTrue(String.valueOf(intent), intent != null && intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main thread's work until the condition holds, while the background threads load. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about 5 seconds; sleeping lets loader threads finish and idle
        // then runs the results they posted.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition never held within those rounds.
        assertTrue(condition.getAsBoolean());
    }

    /** Gives a load that is bound to fail (a refused connection) the time to report. */
    public static void settle() throws InterruptedException {
        // About half a second of the same pumping, with no condition to stop early.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
