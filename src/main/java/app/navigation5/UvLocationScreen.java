/*
 * Singleton simple screen without fields; every UvLocationScreen compares equal, hashes to one
 * constant and prints as the class name.
 */
package app.navigation5;

public final class UvLocationScreen extends SimpleScreen {
    public static final UvLocationScreen INSTANCE = new UvLocationScreen();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UvLocationScreen)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed hash matches type-only equality.
        return 457988680;
    }

    @Override
    public final String toString() {
        return "UvLocationScreen";
    }
}
