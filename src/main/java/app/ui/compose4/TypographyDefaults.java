/*
 * Holds one shared Indication built at class load from IconContentLambda.ERROR_ICON.
 */
package app.ui.compose4;

import app.render.Indication;

public abstract class TypographyDefaults {

    public static final Indication ERROR_INDICATION = new Indication(IconContentLambda.ERROR_ICON, false, 1204638678);
}
