/*
 * isEmpty is true for null or zero-length text; spaces count as content.
 */
package tsou.lib.util;

public class HelpClass {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
