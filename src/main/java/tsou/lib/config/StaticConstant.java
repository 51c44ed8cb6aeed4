/*
 * Static fields shared across screens; each stays 0 or null until the code named in its comment
 * sets it.
 */
package tsou.lib.config;

import android.widget.TextView;

import tsou.widget.XImageView;

public class StaticConstant {
    /** Screen width in pixels, recorded by AppStart. */
    public static int sWidth;
    /** The side menu's avatar and user name, published by the title view that built them. */
    public static XImageView currentImageLogo;
    public static TextView currentUser;
}
