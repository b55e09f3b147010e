/*
 * Category value with a shared instance labeled "bear"; toString yields "Bear", and hashCode
 * returns one constant for all instances.
 */
package app.analytics;

public final class BearCategory extends LabeledValue {

    public static final BearCategory INSTANCE = new BearCategory("bear");

    public BearCategory(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the type is checked, so all BearCategory objects compare equal.
        if (!(obj instanceof BearCategory)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1767689493;
    }

    @Override
    public final String toString() {
        return "Bear";
    }
}
