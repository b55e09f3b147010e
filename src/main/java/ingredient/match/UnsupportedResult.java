/*
 * Defines the Unsupported result: a shared UNSUPPORTED instance with rank 0 and its color taken
 * from q2.v_2.f.
 */
package ingredient.match;

public final class UnsupportedResult extends MatchResult2 {

    public static final UnsupportedResult UNSUPPORTED = new UnsupportedResult(
        0,
        q2.v_2.f
    );

    public UnsupportedResult(int rank, long color) {
        super(rank, color);
    }

    /**
     * Equality checks the class alone, so every UnsupportedResult is equal to every other and
     * hashCode returns one constant.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof UnsupportedResult) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 2070014305;
    }

    @Override
    public String toString() {
        return "Unsupported";
    }
}
