/*
 * Double rating compared with Double.compare, which makes NaN equal to NaN and 0.0 unequal to
 * -0.0, in line with Double.hashCode.
 */
package product3;

/**
 * Rating given to a product by users.
 */
public final class ProductUserRating {
    public final double value;

    public ProductUserRating(double value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ProductUserRating other)) return false;
        return Double.compare(value, other.value) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(value);
    }

    /**
     * Uses Java's default double text, so 4.5 prints as ProductUserRating(value=4.5).
     */
    @Override
    public String toString() {
        return "ProductUserRating(value=" + value + ")";
    }
}
