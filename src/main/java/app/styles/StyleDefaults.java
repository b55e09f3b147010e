package app.styles;

import app.render.Indication;

public abstract class StyleDefaults {
    public static final Indication defaultStyle;

    static {
        PreviewComposable previewComposable = PreviewComposable.RetryPreview;
        // Only the first Indication is kept in a field; the other three are built and not stored.
        defaultStyle = new Indication(previewComposable, false, -350580670);
        new Indication(PreviewComposable.TestMessagePreview, false, 1970441202);
        new Indication(PreviewComposable.LongTextPreview, false, -377597273);
        new Indication(PreviewComposable.ShortTextPreview, false, -70803294);
    }
}
