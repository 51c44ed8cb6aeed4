/*
 * Runs the config setup, records the screen width and scale, then opens MainHomeActivity, either
 * at once or after a splash that shows the app name for BOOT_SPLASH_TIME ms. It finishes itself
 * afterwards, so Back never returns to it.
 */
package tsou.lib.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;

import tsou.config.AppConfig;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.mlyuyaome.R;

/** The launcher: sets the app up, shows the splash, then opens the home screen. */
public class AppStart extends Activity {

    /** Screen width over the 640-pixel design width. */
    public static float scaleRate_W = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first: the splash flag and splash time read below are TsouConfig fields that
        // this call fills.
        AppConfig.initConfig();
        StaticConstant.sWidth = getResources().getDisplayMetrics().widthPixels;
        // Float division; e.g. a 1080 px screen gives 1.6875, which UIResize multiplies into
        // design sizes.
        scaleRate_W = StaticConstant.sWidth / 640f;

        Runnable openHome = new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(AppStart.this, MainHomeActivity.class));
                finish();
            }
        };
        if (TsouConfig.BOOT_NEED_SPLASH) {
            TextView splash = new TextView(this);
            splash.setText(R.string.app_name);
            splash.setGravity(Gravity.CENTER);
            setContentView(splash);
            new Handler().postDelayed(openHome, TsouConfig.BOOT_SPLASH_TIME);
        } else {
            // Without the splash, the home screen is started from inside onCreate itself.
            openHome.run();
        }
    }
}
