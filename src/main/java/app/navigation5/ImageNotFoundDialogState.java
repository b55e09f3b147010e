/*
 * Singleton navigation screen for the image not found dialog. Equality depends only on the class,
 * so the constant hash code stays consistent.
 */
package app.navigation5;

public final class ImageNotFoundDialogState extends NavigationScreen {

    public static final ImageNotFoundDialogState instance = new ImageNotFoundDialogState();

    @Override
    public String toString() {
        return "ImageNotFoundDialogScreen";
    }

    @Override
    public int hashCode() {
        return -1022519663;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ImageNotFoundDialogState)) return false;
        return true;
    }
}
