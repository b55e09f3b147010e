/*
 * Holds one shared Indication built once at class load from NavIconContent.BACK_ICON.
 */
package app.ui.compose4;

import app.render.Indication;

public abstract class DefaultStyles {
    public static final Indication DEFAULT_INDICATION = new Indication(NavIconContent.BACK_ICON, false, 723959);
}
