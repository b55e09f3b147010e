/*
 * Singleton content screen without fields; every QuestionsScreen compares equal, hashes to one
 * constant and prints as the class name.
 */
package app.navigation5;

public final class QuestionsScreen extends ContentScreen {
    public static final QuestionsScreen INSTANCE = new QuestionsScreen();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof QuestionsScreen)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed hash matches type-only equality.
        return -1940562126;
    }

    @Override
    public final String toString() {
        return "QuestionsScreen";
    }
}
