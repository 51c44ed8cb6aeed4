/*
 * Plain static fields with no checks or locking; until AppConfig runs they hold Java defaults,
 * except the two AD point flags set here.
 */
package tsou.lib.config;

import tsou.lib.view.BaseView;

/**
 * The framework's static settings. The app's AppConfig fills them at start; the home screen and
 * its views are built from them.
 */
public class TsouConfig {

    public enum Category {
        NORMAL
    }

    public enum HomePart {
        OTHER
    }

    public enum BottomType {
        HOME, SEARCH, PERSEONAL, MAP, MORE
    }

    public static Category APP_CATEGORY;
    public static String APP_CID;
    public static String APP_SHARE_URL_INDENT;

    /**
     * BOOT_SPLASH_TIME is in milliseconds, since AppStart hands it to postDelayed.
     */
    public static boolean BOOT_NEED_SPLASH;
    public static int BOOT_SPLASH_TIME;

    /**
     * MainHomeActivity walks HOME_DEFINED_TYPE in order, so it must be set before the home screen
     * opens.
     */
    public static HomePart[] HOME_DEFINED_TYPE;
    public static BottomType[] TAB_BOTTOM_TYPE;

    public static boolean HOME_HAS_TITLE_BAR;
    public static boolean HOME_HAS_BOTTOM_TAB;
    public static boolean HOME_HAS_WEATHER;

    /**
     * AD_SIZE is sent as the size query when ads load.
     */
    public static int AD_SIZE;
    public static boolean AD_AUTO_SCROLL;
    public static boolean AD_COMPATIBLE;
    public static boolean AD_HAS_TITLE;
    public static boolean AD_HAS_POINTS = true;
    public static boolean AD_NAV_ABLE = false;
    public static int AD_POINTS_POSITION;

    public static String[] TSOULISTVIEW_RIGHT_SEARCH_ICON;

    /**
     * Both classes need a public constructor taking a Context, because MainHomeActivity creates
     * them by reflection.
     */
    public static Class<? extends BaseView> VIEW_OTHER;
    public static Class<? extends BaseView> VIEW_MAIN_TITLE;

    public static boolean NEEDS_SEPARATE;
}
