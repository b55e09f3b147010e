/*
 * Singleton community screen without fields; every CommunitySavedScreen compares equal, hashes to
 * one constant and prints as the class name.
 */
package app.navigation5;

public final class CommunitySavedScreen extends CommunityScreen {

    public static final CommunitySavedScreen INSTANCE = new CommunitySavedScreen();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CommunitySavedScreen)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed hash stays consistent with type-only equals.
        return 2014382818;
    }

    @Override
    public final String toString() {
        return "CommunitySavedScreen";
    }
}
