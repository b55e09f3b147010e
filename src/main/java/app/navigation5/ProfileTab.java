/*
 * Singleton tab key under NavigationScreen; every ProfileTab compares equal, hashes to one
 * constant and prints as the class name.
 */
package app.navigation5;

public final class ProfileTab extends NavigationScreen {
    public static final ProfileTab INSTANCE = new ProfileTab();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProfileTab)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed hash matches type-only equality.
        return 339636800;
    }

    @Override
    public final String toString() {
        return "ProfileTab";
    }
}
