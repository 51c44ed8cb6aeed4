/*
 * Prints the loaded home screen as an indented outline: it starts the home, waits until the ad
 * layout's point row has children, then walks the window's view tree depth first.
 */
package tsou;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tsou.lib.activity.MainHomeActivity;
import tsou.mlyuyaome.R;
import tsou.widget.ADLayout;
import tsou.widget.XImageView;

/**
 * The app's start: runs it from its launcher in Robolectric, with the content server stand-in, and
 * prints what the home screen shows once its data has loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void run() throws Exception {
        final MainHomeActivity home = AppHost.startHome();
        // The point row's children are the wait's sign that ad content has arrived; if the wait
        // only checked that the ad view exists, the print could run before that content.
        AppHost.waitUntil(() -> home.findViewById(R.id.ad_autoscroll) != null
                && ((ViewGroup) ((ADLayout) home.findViewById(R.id.ad_autoscroll)).getADPointLayout()).getChildCount() > 0);
        print(home.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE returns before its children are visited, so a hidden branch
        // prints nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof XImageView && ((XImageView) view).getImageURL() != null) {
            System.out.println(indent + "[picture " + ((XImageView) view).getImageURL() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + " ");
            }
        }
    }
}
