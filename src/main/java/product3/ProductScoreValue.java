/*
 * Int score wrapper with value equality and two static helpers: clamp for bounds and describe for
 * the text used by the score categories.
 */
package product3;

import app.text.TextBuilder;

/**
 * Product score; {@link #clamp(int)} limits a score to the range 0..100.
 */
public final class ProductScoreValue {
    public final int value;

    /**
     * Stores the int unchanged; clamp is never applied here.
     */
    public ProductScoreValue(int value) {
        this.value = value;
    }

    /**
     * Passes the value with bounds 0 and 100 to ma0.p_2.c and returns its result.
     */
    public static final int clamp(int value) {
        return ma0.p_2.c(value, 0, 100);
    }

    public static String describe(int value) {
        return TextBuilder.wrap(value, "ProductScoreValue(score=", ")");
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ProductScoreValue other)) return false;
        return value == other.value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public String toString() {
        return describe(value);
    }
}
