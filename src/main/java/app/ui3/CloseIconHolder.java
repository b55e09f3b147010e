/*
 * Holds one prebuilt d_2 wrapping the CLOSE_ICON lambda, created once at class initialization.
 */
package app.ui3;

import app.render.d_2;

public abstract class CloseIconHolder {
    public static final d_2 closeIcon;

    static {
        IconLambda iconLambda = IconLambda.CLOSE_ICON;
        closeIcon = new d_2(iconLambda, false, -2031340070);
    }
}
