/*
 * Singleton navigation dialog key without fields; every SunscreenTipsDialogScreen compares equal,
 * hashes to one constant and prints as the class name.
 */
package app.navigation5;

public final class SunscreenTipsDialogScreen extends NavigationScreen {
    public static final SunscreenTipsDialogScreen INSTANCE = new SunscreenTipsDialogScreen();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SunscreenTipsDialogScreen)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed hash stays consistent with type-only equals.
        return 594215863;
    }

    @Override
    public final String toString() {
        return "SunscreenTipsDialogScreen";
    }
}
