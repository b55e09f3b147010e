/*
 * Defines the Match result: a shared MATCH instance with rank 3 and green color.
 */
package ingredient.match;

import app.preview.ColorPalette;

public final class MatchFoundResult extends MatchResult2 {

    public static final MatchFoundResult MATCH = new MatchFoundResult(
        3,
        ColorPalette.GREEN
    );

    public MatchFoundResult(int rank, long color) {
        super(rank, color);
    }

    /**
     * Class-only equality: any two MatchFoundResult objects are equal, even with different rank or
     * color, and hashCode is a constant to agree.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MatchFoundResult) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 1546220017;
    }

    @Override
    public String toString() {
        return "Match";
    }
}
