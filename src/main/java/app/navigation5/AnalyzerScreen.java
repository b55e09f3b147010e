/*
 * Singleton content screen without fields; equality, hash and text depend only on the type, so
 * every AnalyzerScreen matches INSTANCE.
 */
package app.navigation5;

public final class AnalyzerScreen extends ContentScreen {
    public static final AnalyzerScreen INSTANCE = new AnalyzerScreen();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AnalyzerScreen)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed hash stays consistent with type-only equals.
        return -931316103;
    }

    @Override
    public final String toString() {
        return "AnalyzerScreen";
    }
}
