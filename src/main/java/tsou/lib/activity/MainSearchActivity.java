/*
 * An empty body under the optional ExtraTitle title, nothing more.
 */
package tsou.lib.activity;

public class MainSearchActivity extends BaseActivity {
}
