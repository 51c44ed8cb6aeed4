/*
 * A BaseActivity with nothing added: an empty body and optional title.
 */
package tsou.lib.activity;

public class PersonalCenterActivity extends BaseActivity {
}
