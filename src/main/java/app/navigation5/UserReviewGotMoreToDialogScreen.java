/*
 * Singleton navigation dialog key without fields; every UserReviewGotMoreToDialogScreen compares
 * equal, hashes to one constant and prints as the class name.
 */
package app.navigation5;

public final class UserReviewGotMoreToDialogScreen extends NavigationScreen {
    public static final UserReviewGotMoreToDialogScreen INSTANCE =
            new UserReviewGotMoreToDialogScreen();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserReviewGotMoreToDialogScreen)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed hash stays consistent with equals, which checks only the type.
        return -996664448;
    }

    @Override
    public final String toString() {
        return "UserReviewGotMoreToDialogScreen";
    }
}
