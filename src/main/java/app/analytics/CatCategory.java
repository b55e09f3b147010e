/*
 * Category value whose shared instance is built with "cat"; toString gives "Cat" and the hash is
 * fixed.
 */
package app.analytics;

public final class CatCategory extends LabeledValue {

    public static final CatCategory INSTANCE = new CatCategory("cat");

    public CatCategory(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any CatCategory equals any other, whatever label it was built with, which matches the
        // constant hash.
        if (!(obj instanceof CatCategory)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 358620607;
    }

    @Override
    public final String toString() {
        return "Cat";
    }
}
