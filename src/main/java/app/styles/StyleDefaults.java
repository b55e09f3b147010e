/*
 * Builds Indication values when the class loads from four preview composables, each with false and
 * its own integer key. Only the one built from the retry preview is stored in defaultStyle.
 */
package app.styles;

import app.render.Indication;

public abstract class StyleDefaults {
    public static final Indication defaultStyle;

    static {
        Object previewComposable = PreviewComposableKt.getRetryPreview();
        defaultStyle = new Indication(previewComposable, false, -350580670);
        new Indication(PreviewComposableKt.getTestMessagePreview(), false, 1970441202);
        new Indication(PreviewComposableKt.getLongTextPreview(), false, -377597273);
        new Indication(PreviewComposableKt.getShortTextPreview(), false, -70803294);
    }
}
