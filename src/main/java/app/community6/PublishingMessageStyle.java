/*
 * Singleton component style labelled PublishingMessage, compared by type alone, with a fixed text
 * style built on the accent and bubble palette colors.
 */
package app.community6;

import layout.j1_2;
import q2.v_2;
import app.preview.ColorPalette;

public final class PublishingMessageStyle extends ComponentStyle {

    public static final PublishingMessageStyle PUBLISHING = new PublishingMessageStyle(new MessageTextSettings(
            16.0F,
            v_2.b(0.45F, ColorPalette.ACCENT),
            new j1_2(16.0F, 12.0F, 16.0F, 20.0F),
            ColorPalette.BUBBLE));

    public PublishingMessageStyle(MessageTextSettings style) {
        // The superclass adds RepliesSettings(7, 0): flags 7 hide replies and force the top
        // padding to zero.
        super(style);

    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PublishingMessageStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 294435473;
    }

    @Override
    public final String toString() {
        return "PublishingMessage";
    }
}
