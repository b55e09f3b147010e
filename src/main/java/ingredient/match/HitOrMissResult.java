/*
 * Defines the HitOrMiss match result as one shared HIT_OR_MISS instance with rank 2 and gray
 * color.
 */
package ingredient.match;

import app.preview.ColorPalette;

public final class HitOrMissResult extends MatchResult2 {

    public static final HitOrMissResult HIT_OR_MISS = new HitOrMissResult(
        2,
        ColorPalette.GRAY
    );

    public HitOrMissResult(int rank, long color) {
        super(rank, color);
    }

    /**
     * Every HitOrMissResult equals every other regardless of rank or color, which is why hashCode
     * is a fixed number.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof HitOrMissResult) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return -1651448546;
    }

    @Override
    public String toString() {
        return "HitOrMiss";
    }
}
