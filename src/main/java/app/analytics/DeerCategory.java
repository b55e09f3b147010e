/*
 * Category value whose shared instance uses the label "deer"; toString returns "Deer" and hashCode
 * a single constant.
 */
package app.analytics;

public final class DeerCategory extends LabeledValue {

    public static final DeerCategory INSTANCE = new DeerCategory("deer");

    public DeerCategory(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any DeerCategory passes, whatever its label, so equals agrees with the constant hash.
        if (!(obj instanceof DeerCategory)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1767629787;
    }

    @Override
    public final String toString() {
        return "Deer";
    }
}
