/*
 * Shows BaseActivity's empty body and the optional title only.
 */
package tsou.lib.activity;

public class MainSettingActivity extends BaseActivity {
}
