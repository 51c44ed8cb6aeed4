package tsou.zxing;

import tsou.lib.activity.BaseActivity;

/** Stand-in for the camera scanner, which is not rebuilt here: a plain screen. */
public class MipcaActivityCapture extends BaseActivity {
}
