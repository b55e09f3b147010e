/*
 * Singleton navigation screen without fields; every AvatarScreen compares equal, hashes to one
 * constant and prints as the class name.
 */
package app.navigation5;

public final class AvatarScreen extends NavigationScreen {
    public static final AvatarScreen INSTANCE = new AvatarScreen();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AvatarScreen)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed hash stays consistent with type-only equals.
        return 2127483705;
    }

    @Override
    public final String toString() {
        return "AvatarScreen";
    }
}
