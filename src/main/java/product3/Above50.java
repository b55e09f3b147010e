/*
 * Threshold subtype whose instances all equal each other, whatever value they hold.
 */
package product3;

/**
 * Threshold above 50, holding the value 51.
 */
public final class Above50 extends Threshold {

    public static final Above50 ABOVE_50 = new Above50(51);

    public Above50(int value) {
        super(value);
    }

    /**
     * Compares the class only, so new Above50(10).equals(ABOVE_50) is true; the fixed hash below
     * keeps hashCode consistent with that.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Above50)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1546237206;
    }

    @Override
    public String toString() {
        return "Above50";
    }
}
