/*
 * The Loading variant of UserReviewType, used through the INSTANCE singleton. Any two LoadingState
 * objects are equal, hash to one constant and print as Loading.
 */
package app.dalmezo;

public final class LoadingState extends UserReviewType {

    public static final LoadingState INSTANCE = new LoadingState();

    public LoadingState() {
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoadingState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 529119298;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
