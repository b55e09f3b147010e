/*
 * Singleton simple screen without fields; every SkinHelperScreen compares equal, hashes to one
 * constant and prints as the class name.
 */
package app.navigation5;

public final class SkinHelperScreen extends SimpleScreen {
    public static final SkinHelperScreen INSTANCE = new SkinHelperScreen();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SkinHelperScreen)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed hash matches type-only equality.
        return 216795783;
    }

    @Override
    public final String toString() {
        return "SkinHelperScreen";
    }
}
