/*
 * Inherits everything from BaseActivity and shows only an empty body.
 */
package tsou.lib.activity;

public class MainCommentActivity extends BaseActivity {
}
