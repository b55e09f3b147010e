/*
 * A match state with iconRes -1 and the ColorPalette.idle value, shared as INSTANCE.
 */
package app.match;

import app.preview.ColorPalette;

public final class Idle extends MatchState {
    /**
     * Unlike the other shown states, this one passes -1 rather than a drawable id.
     */
    public static final Idle INSTANCE = new Idle(-1, ColorPalette.idle);

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Any Idle equals any other; the fixed hash matches that.
        if (!(other instanceof Idle)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1450966426;
    }

    @Override
    public final String toString() {
        return "Idle";
    }

    public Idle(int i, long j) {
        super(i, j);
    }
}
