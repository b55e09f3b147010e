/*
 * Singleton value screen without fields; every GameScreen compares equal, hashes to one constant
 * and prints as the class name.
 */
package app.navigation5;

public final class GameScreen extends ValueScreen {
    public static final GameScreen INSTANCE = new GameScreen();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GameScreen)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed hash stays consistent with type-only equals.
        return -1611898437;
    }

    @Override
    public final String toString() {
        return "GameScreen";
    }
}
