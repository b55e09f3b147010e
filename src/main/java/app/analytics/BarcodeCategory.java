/*
 * Category value whose shared instance passes "barcode" to LabeledValue; toString gives "Barcode",
 * and every instance returns the same hash.
 */
package app.analytics;

public final class BarcodeCategory extends LabeledValue {

    public static final BarcodeCategory INSTANCE = new BarcodeCategory("barcode");

    public BarcodeCategory(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The label is never compared, so any two BarcodeCategory objects are equal.
        if (!(obj instanceof BarcodeCategory)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1720503889;
    }

    @Override
    public final String toString() {
        return "Barcode";
    }
}
