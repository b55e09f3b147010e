/*
 * Singleton simple screen without fields; every UvIndexScreen compares equal, hashes to one
 * constant and prints as the class name.
 */
package app.navigation5;

public final class UvIndexScreen extends SimpleScreen {
    public static final UvIndexScreen INSTANCE = new UvIndexScreen();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UvIndexScreen)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed hash matches type-only equality.
        return 1617015671;
    }

    @Override
    public final String toString() {
        return "UvIndexScreen";
    }
}
