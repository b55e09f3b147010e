/*
 * Singleton component style labelled Hidden whose text style holds zero in each number and v_2.f
 * in both other slots.
 */
package app.community6;

import layout.j1_2;
import q2.v_2;

public final class HiddenStyle extends ComponentStyle {
    public static final HiddenStyle HIDDEN = new HiddenStyle(new MessageTextSettings(0.0F, v_2.f, new j1_2(0.0F, 0.0F, 0.0F, 0.0F), v_2.f));

    public HiddenStyle(MessageTextSettings style) {
        // Settings come from the superclass default RepliesSettings(7, 0), which hides replies and
        // zeroes the top padding.
        super(style);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HiddenStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1000627379;
    }

    @Override
    public final String toString() {
        return "Hidden";
    }
}
