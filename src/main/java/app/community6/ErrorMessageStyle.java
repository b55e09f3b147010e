/*
 * Singleton component style labelled ErrorMessage, with a fixed text style and the default replies
 * settings, compared by type alone.
 */
package app.community6;

import layout.j1_2;
import q2.v_2;
import app.preview.ColorPalette;

public final class ErrorMessageStyle extends ComponentStyle {

    public static final ErrorMessageStyle ERROR = new ErrorMessageStyle(new MessageTextSettings(
            16F,
            v_2.b(0.2F, ColorPalette.BORDER),
            new j1_2(16F, 12F, 16F, 20F),
            ColorPalette.SURFACE
    ));

    public ErrorMessageStyle(MessageTextSettings style) {
        // This constructor supplies RepliesSettings(7, 0): flags 7 set bits 2 and 4, so replies
        // are hidden and padding is zero.
        super(style);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorMessageStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1554312258;
    }

    @Override
    public final String toString() {
        return "ErrorMessage";
    }
}
