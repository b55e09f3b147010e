/*
 * Bad score category wrapping an int score, with equality, hashing and text based on that score.
 */
package product3;


/**
 * Score rated as bad.
 */
public final class Bad implements ProductScore {
    public final int productScoreValue;

    /**
     * Stores the score as given, without ProductScoreValue.clamp, so Bad(150) keeps 150.
     */
    public Bad(int value) {
        this.productScoreValue = value;
    }

    @Override
    public int getProductScoreValue() {
        return productScoreValue;
    }

    /**
     * Equal only to another Bad with the same score, so Bad(40) differs from Good(40).
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Bad other)) return false;
        return productScoreValue == other.productScoreValue;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(productScoreValue);
    }

    @Override
    public String toString() {
        return "Bad(productScoreValue=" + ProductScoreValue.describe(productScoreValue)
             + ")";
    }
}
