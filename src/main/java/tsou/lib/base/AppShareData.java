/*
 * Keeps user state shared across all screens in a static field.
 */
package tsou.lib.base;

public class AppShareData {
    /** Id of the signed-in user; empty while nobody is signed in. */
    public static String userId = "";
}
