/*
 * Singleton screen key with no data; any two AboutScoringMethodScreen objects compare equal and
 * print as the class name.
 */
package app.navigation5;

public final class AboutScoringMethodScreen extends SimpleScreen {
    public static final AboutScoringMethodScreen INSTANCE =
            new AboutScoringMethodScreen();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AboutScoringMethodScreen)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash matches type-only equality, so even a second instance hashes like
        // INSTANCE.
        return 54834601;
    }

    @Override
    public final String toString() {
        return "AboutScoringMethodScreen";
    }
}
