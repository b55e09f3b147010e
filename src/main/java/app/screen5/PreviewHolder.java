/*
 * Builds one Indication from DefaultPreviewContent.instance, false and a fixed integer.
 */
package app.screen5;

import app.render.Indication;

public abstract class PreviewHolder {
    public static final Indication defaultPreview = new Indication(DefaultPreviewContent.instance, false, -1497852881);
}
