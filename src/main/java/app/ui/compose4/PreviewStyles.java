/*
 * Creates at class load seven Indications over icon contents from IconContentLambda and
 * NavIconContent, each with false and its own int value, and exposes only the first, built on
 * CHECKMARK_APP_BAR, as PREVIEW_INDICATION.
 */
package app.ui.compose4;

import app.render.Indication;

public abstract class PreviewStyles {
    public static final Indication PREVIEW_INDICATION;

    static {
        PREVIEW_INDICATION = new Indication(IconContentLambda.CHECKMARK_APP_BAR, false, -440535790);
        // The remaining instances are built but not kept.
        new Indication(IconContentLambda.CHECKMARK_TOP_BAR, false, 1080149244);
        new Indication(NavIconContent.FILTER_CHIP, false, 1214035588);
        new Indication(IconContentLambda.CHECKMARK_BAR, false, 1627766509);
        new Indication(IconContentLambda.CHECKMARK_DEFAULT, false, -844027034);
        new Indication(NavIconContent.BACK_BUTTON, false, 693394920);
        new Indication(IconContentLambda.CHECKMARK_SKIN_BAR, false, 1431158111);
    }
}
