/*
 * Builds two Indication constants at class load: primaryStyle from ARROW_ICON and secondaryStyle
 * from DELETE_BUTTON, each with false and its own fixed int key.
 */
package app.settings;

import app.render.Indication;

public abstract class ButtonStyles {

    public static final Indication primaryStyle;
    public static final Indication secondaryStyle;

    static {
        ArrowAndDeleteLambda arrowIcon = ArrowAndDeleteLambda.ARROW_ICON;
        primaryStyle = new Indication(arrowIcon, false, -1447319614);

        ArrowAndDeleteLambda deleteButton = ArrowAndDeleteLambda.DELETE_BUTTON;
        secondaryStyle = new Indication(deleteButton, false, -86346048);
    }
}
