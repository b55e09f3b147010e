/*
 * Singleton component style labelled ThreadTopic, with a fixed text style on the surface color and
 * type-only equality.
 */
package app.community6;

import layout.j1_2;
import q2.v_2;
import app.preview.ColorPalette;

public final class ThreadTopicStyle extends ComponentStyle {

    public static final ThreadTopicStyle THREAD_TOPIC = new ThreadTopicStyle(new MessageTextSettings(
            16f,
            v_2.f,
            new j1_2(16f, 0f, 16f, 0f),
            ColorPalette.SURFACE
    ));

    public ThreadTopicStyle(MessageTextSettings style) {
        // The superclass fills in RepliesSettings(7, 0), so replies are hidden with zero top
        // padding.
        super(style);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThreadTopicStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 269487490;
    }

    @Override
    public final String toString() {
        return "ThreadTopic";
    }

}
