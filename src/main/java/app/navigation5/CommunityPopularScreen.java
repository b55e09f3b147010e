/*
 * Singleton community screen without fields; every CommunityPopularScreen compares equal, hashes
 * to one constant and prints as the class name.
 */
package app.navigation5;

public final class CommunityPopularScreen extends CommunityScreen {

    public static final CommunityPopularScreen INSTANCE = new CommunityPopularScreen();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CommunityPopularScreen)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed hash stays consistent with type-only equals.
        return 1415021044;
    }

    @Override
    public final String toString() {
        return "CommunityPopularScreen";
    }
}
