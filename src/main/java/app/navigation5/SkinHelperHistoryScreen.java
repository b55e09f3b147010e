/*
 * Singleton simple screen without fields; every SkinHelperHistoryScreen compares equal, hashes to
 * one constant and prints as the class name.
 */
package app.navigation5;

public final class SkinHelperHistoryScreen extends SimpleScreen {
    public static final SkinHelperHistoryScreen INSTANCE = new SkinHelperHistoryScreen();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SkinHelperHistoryScreen)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed hash stays consistent with type-only equals.
        return 924582821;
    }

    @Override
    public final String toString() {
        return "SkinHelperHistoryScreen";
    }
}
