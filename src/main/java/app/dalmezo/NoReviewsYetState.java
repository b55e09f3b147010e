/*
 * The no-reviews variant of UserReviewType, used through INSTANCE. Equality checks only the type,
 * the hash code is fixed, and toString prints NoReviewsYet.
 */
package app.dalmezo;

public final class NoReviewsYetState extends UserReviewType {

    public static final NoReviewsYetState INSTANCE = new NoReviewsYetState();

    public NoReviewsYetState() {
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NoReviewsYetState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 789329448;
    }

    @Override
    public final String toString() {
        return "NoReviewsYet";
    }
}
