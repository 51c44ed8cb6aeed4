/*
 * Adds nothing to BaseActivity: an empty body under the optional title.
 */
package tsou.lib.activity;

public class MainCollectionActivity extends BaseActivity {
}
