/*
 * The None variant of UserReviewType, used through INSTANCE. All instances are equal, share one
 * fixed hash code and print as None.
 */
package app.dalmezo;

public final class NoneState extends UserReviewType {

    public static final NoneState INSTANCE = new NoneState();

    public NoneState() {
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NoneState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1903974926;
    }

    @Override
    public final String toString() {
        return "None";
    }
}
