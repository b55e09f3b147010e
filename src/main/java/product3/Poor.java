/*
 * Poor score category wrapping an int score, with equality, hash and text all based on that score.
 */
package product3;


/**
 * Score rated as poor.
 */
public final class Poor implements ProductScore {
    public final int productScoreValue;

    public Poor(int value) {
        this.productScoreValue = value;
    }

    @Override
    public int getProductScoreValue() {
        return productScoreValue;
    }

    /**
     * The instanceof check on this final class means Poor(30) never equals Bad(30) or Good(30).
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Poor other)) return false;
        return productScoreValue == other.productScoreValue;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(productScoreValue);
    }

    @Override
    public String toString() {
        return "Poor(productScoreValue=" + ProductScoreValue.describe(productScoreValue)
             + ")";
    }
}
