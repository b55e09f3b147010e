/*
 * Singleton content style labelled Thread with its own text style and hidden replies, compared by
 * type alone.
 */
package app.community6;

import layout.j1_2;
import q2.v_2;
import app.preview.ColorPalette;

public final class ThreadStyle extends ContentStyle {

    /**
     * Unlike DiscussionStyle, this j1_2 is (16, 10, 0, 0) and the replies settings use flags 7.
     */
    public static final ThreadStyle THREAD = new ThreadStyle( new MessageTextSettings(
            0F,
            v_2.f,
            new j1_2(16F, 10F, 0F, 0F),
            ColorPalette.TEXT_PRIMARY
    ), new RepliesSettings(7, 0.0F));

    public ThreadStyle(MessageTextSettings style, RepliesSettings settings) {
        super(style, settings);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThreadStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1637396257;
    }

    @Override
    public final String toString() {
        return "Thread";
    }

}
