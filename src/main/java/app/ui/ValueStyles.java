/*
 * Shared rating Indication wrapping ScanContentSlot.IMAGE_CONTENT with a false flag and a fixed
 * key.
 */
package app.ui;

import app.render.Indication;

public abstract class ValueStyles {
    public static final Indication ratingStyle = new Indication(ScanContentSlot.IMAGE_CONTENT, false, 2122619036);
}
