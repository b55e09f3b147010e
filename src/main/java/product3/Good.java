/*
 * Good score category wrapping an int score; two Good objects are equal when their scores match.
 */
package product3;


/**
 * Score rated as good.
 */
public final class Good implements ProductScore {
    public final int productScoreValue;

    public Good(int value) {
        this.productScoreValue = value;
    }

    @Override
    public int getProductScoreValue() {
        return productScoreValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Good other)) return false;
        return productScoreValue == other.productScoreValue;
    }

    /**
     * Integer.hashCode returns the int itself, so Good(72) hashes to 72.
     */
    @Override
    public int hashCode() {
        return Integer.hashCode(productScoreValue);
    }

    /**
     * Reuses ProductScoreValue.describe for the score text.
     */
    @Override
    public String toString() {
        return "Good(productScoreValue=" + ProductScoreValue.describe(productScoreValue)
             + ")";
    }
}
