/*
 * Category value with a shared instance labeled "found"; toString yields "Found" and hashCode one
 * constant.
 */
package app.analytics;

public final class FoundCategory extends LabeledValue {

    public static final FoundCategory INSTANCE = new FoundCategory("found");

    public FoundCategory(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Type alone decides equality, so every FoundCategory matches every other regardless of
        // label.
        if (!(obj instanceof FoundCategory)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1910544645;
    }

    @Override
    public final String toString() {
        return "Found";
    }
}
