/*
 * Style whose text style and replies settings both come from the caller, kept in typed fields so
 * the final getters skip the superclass casts.
 */
package app.community6;

public abstract class ContentStyle extends ComponentStyle {
    public final MessageTextSettings style;
    public final RepliesSettings settings;

    public ContentStyle(MessageTextSettings style, RepliesSettings settings) {
        super(style, settings);
        this.style = style;
        this.settings = settings;
    }

    @Override
    public final MessageTextSettings getStyle() {
        return this.style;
    }

    @Override
    public final RepliesSettings getSettings() {
        return this.settings;
    }
}
