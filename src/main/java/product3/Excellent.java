/*
 * Excellent score category holding an int score, compared, hashed and printed by that score.
 */
package product3;


/**
 * Score rated as excellent.
 */
public final class Excellent implements ProductScore {
    public final int productScoreValue;

    /**
     * No range check is made, so Excellent(-3) keeps -3; clamp is a separate static helper.
     */
    public Excellent(int value) {
        this.productScoreValue = value;
    }

    @Override
    public int getProductScoreValue() {
        return productScoreValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Excellent other)) return false;
        return productScoreValue == other.productScoreValue;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(productScoreValue);
    }

    /**
     * Builds its text from ProductScoreValue.describe(score), placed between the Excellent prefix
     * and a closing parenthesis.
     */
    @Override
    public String toString() {
        return "Excellent(productScoreValue=" + ProductScoreValue.describe(productScoreValue)
             + ")";
    }
}
