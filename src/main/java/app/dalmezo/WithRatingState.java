/*
 * A review type that carries a numeric rating and is compared and hashed on that value alone.
 */
package app.dalmezo;

public final class WithRatingState extends UserReviewType {
    public final double rating;

    public WithRatingState(double d) {
        this.rating = d;
    }

    @Override
    public final String toString() {
        StringBuilder var1 = new StringBuilder("WithRating(rating=");
        var1.append(this.rating);
        var1.append(')');
        return var1.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            // Double.compare is used rather than ==, so two NaN ratings are equal while 0.0 and
            // -0.0 are not, which matches Double.hashCode below.
            return !(obj instanceof WithRatingState) ? false : Double.compare(this.rating, ((WithRatingState)obj).rating) == 0;
        }
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.rating);
    }
}
