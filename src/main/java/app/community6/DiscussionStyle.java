/*
 * Singleton content style labelled Discussion, with its own text style and replies that stay
 * visible.
 */
package app.community6;

import layout.j1_2;
import q2.v_2;
import app.preview.ColorPalette;

public final class DiscussionStyle extends ContentStyle {
    /**
     * Flags 1 clear bits 2 and 4, so RepliesSettings(1, 5.0F) is visible with its 5.0 padding
     * kept.
     */
    public static final DiscussionStyle DISCUSSION = new DiscussionStyle(new MessageTextSettings(0.0F, v_2.f, new j1_2(0.0F, 10.0F, 0.0F, 0.0F), ColorPalette.TEXT_PRIMARY), new RepliesSettings(1, 5.0F));

    public DiscussionStyle(MessageTextSettings style, RepliesSettings settings) {
        super(style, settings);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiscussionStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -143521667;
    }

    @Override
    public final String toString() {
        return "Discussion";
    }
}
