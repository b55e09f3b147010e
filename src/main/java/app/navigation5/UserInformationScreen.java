/*
 * Singleton navigation screen without fields; every UserInformationScreen compares equal, hashes
 * to one constant and prints as the class name.
 */
package app.navigation5;

public final class UserInformationScreen extends NavigationScreen {
    public static final UserInformationScreen INSTANCE = new UserInformationScreen();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserInformationScreen)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed hash stays consistent with type-only equals.
        return 540368537;
    }

    @Override
    public final String toString() {
        return "UserInformationScreen";
    }
}
