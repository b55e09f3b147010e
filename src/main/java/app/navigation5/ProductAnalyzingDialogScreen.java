/*
 * Singleton navigation dialog key without fields; every ProductAnalyzingDialogScreen compares
 * equal, hashes to one constant and prints as the class name.
 */
package app.navigation5;

public final class ProductAnalyzingDialogScreen extends NavigationScreen {
    public static final ProductAnalyzingDialogScreen INSTANCE = new ProductAnalyzingDialogScreen();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProductAnalyzingDialogScreen)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed hash stays consistent with type-only equals.
        return 699196475;
    }

    @Override
    public final String toString() {
        return "ProductAnalyzingDialogScreen";
    }
}
