/*
 * Holds one shared Indication wrapping PreviewContentFactory.INSTANCE_ZERO, the variant that draws
 * the drag handle.
 */
package app.dialog;

import app.render.Indication;

public abstract class ThemeHolder {
    public static final Indication defaultOptions = new Indication(PreviewContentFactory.INSTANCE_ZERO, false, 1130059395);
}
