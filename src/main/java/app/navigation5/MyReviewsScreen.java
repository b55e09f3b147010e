/*
 * Singleton content screen without fields; every MyReviewsScreen compares equal, hashes to one
 * constant and prints as the class name.
 */
package app.navigation5;

public final class MyReviewsScreen extends ContentScreen {
    public static final MyReviewsScreen INSTANCE = new MyReviewsScreen();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MyReviewsScreen)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed hash matches type-only equality.
        return -897106189;
    }

    @Override
    public final String toString() {
        return "MyReviewsScreen";
    }
}
