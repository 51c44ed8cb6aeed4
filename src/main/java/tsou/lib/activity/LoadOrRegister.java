/*
 * An empty BaseActivity screen that also defines two distinct task codes, 1 and 2.
 */
package tsou.lib.activity;

/**
 * Stand-in for the sign-in screen, which is not rebuilt here: a plain screen that signs nobody in.
 * The Extra extra tells what the sign-in is for.
 */
public class LoadOrRegister extends BaseActivity {

    public static final int TASK_SPECIAL_PERSONAL = 1;
    public static final int TASK_COLLECT = 2;
}
