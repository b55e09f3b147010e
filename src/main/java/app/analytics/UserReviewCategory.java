/*
 * Category value with a shared instance labeled "user_review"; toString gives "UserReview", and
 * hashCode returns one constant for all instances.
 */
package app.analytics;

public final class UserReviewCategory extends LabeledValue {

    public static final UserReviewCategory INSTANCE = new UserReviewCategory("user_review");

    public UserReviewCategory(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the type check counts, so new UserReviewCategory("x") equals INSTANCE.
        if (!(obj instanceof UserReviewCategory)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1850248181;
    }

    @Override
    public final String toString() {
        return "UserReview";
    }
}
