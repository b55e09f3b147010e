/*
 * Threshold subtype whose instances are all equal, whatever value they hold.
 */
package product3;

/**
 * Threshold below 50, holding the value 49.
 */
public final class Below50 extends Threshold {

    public static final Below50 BELOW_50 = new Below50(49);

    public Below50(int value) {
        super(value);
    }

    /**
     * Checks the class only, so new Below50(80).equals(BELOW_50) is true, which matches the
     * constant hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Below50)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -575807874;
    }

    @Override
    public String toString() {
        return "Below50";
    }
}
