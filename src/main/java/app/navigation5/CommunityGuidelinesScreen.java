/*
 * Singleton content screen without fields; every CommunityGuidelinesScreen compares equal, hashes
 * to one constant and prints as the class name.
 */
package app.navigation5;

public final class CommunityGuidelinesScreen extends ContentScreen {
    public static final CommunityGuidelinesScreen INSTANCE = new CommunityGuidelinesScreen();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CommunityGuidelinesScreen)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed hash keeps equal instances in one hash bucket.
        return -964276028;
    }

    @Override
    public final String toString() {
        return "CommunityGuidelinesScreen";
    }
}
