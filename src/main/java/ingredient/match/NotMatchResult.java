/*
 * Defines the NotMatch result: a shared NOT_MATCH instance with rank 1 and red color.
 */
package ingredient.match;

import app.preview.ColorPalette;

public final class NotMatchResult extends MatchResult2 {

    public static final NotMatchResult NOT_MATCH = new NotMatchResult(
        1,
        ColorPalette.RED
    );

    public NotMatchResult(int rank, long color) {
        super(rank, color);
    }

    /**
     * Any NotMatchResult equals any other since only the class is checked; the constant hashCode
     * keeps hashing consistent with that.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof NotMatchResult) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 1178825478;
    }

    @Override
    public String toString() {
        return "NotMatch";
    }
}
