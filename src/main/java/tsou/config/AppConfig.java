/*
 * Fills in the static settings inherited from TsouConfig in one call: app category and id, splash,
 * home sections, bottom tab order, ad banner behavior, and the view classes for the home title and
 * the other section. Any read of these fields before initConfig runs does not see these values.
 */
package tsou.config;

import android.view.Gravity;

import tsou.lib.config.TsouConfig;
import tsou.view.MainHomeTitleView;
import tsou.view.OtherView;

public class AppConfig extends TsouConfig {

    public static void initConfig() {
        APP_CATEGORY = Category.NORMAL;
        APP_CID = "2554";
        APP_SHARE_URL_INDENT = "iOX02m";

        BOOT_NEED_SPLASH = true;
        BOOT_SPLASH_TIME = 4000;

        HOME_DEFINED_TYPE = new HomePart[]{HomePart.OTHER};
        TAB_BOTTOM_TYPE = new BottomType[]{BottomType.HOME, BottomType.SEARCH,
                BottomType.PERSEONAL, BottomType.MAP, BottomType.MORE};

        HOME_HAS_TITLE_BAR = true;
        HOME_HAS_BOTTOM_TAB = false;
        HOME_HAS_WEATHER = false;

        AD_SIZE = 10;
        AD_AUTO_SCROLL = true;

        AD_COMPATIBLE = true;
        AD_HAS_TITLE = false;
        // Two gravity flags ORed together; F21ADAutoScroll copies this value onto the ad dot
        // layout's params.
        AD_POINTS_POSITION = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        
        TSOULISTVIEW_RIGHT_SEARCH_ICON = new String[]{"104741"};
        
        VIEW_OTHER = OtherView.class;
        VIEW_MAIN_TITLE = MainHomeTitleView.class;
        
        NEEDS_SEPARATE = true;
    }
}
