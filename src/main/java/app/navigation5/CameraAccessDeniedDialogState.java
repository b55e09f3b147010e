/*
 * Singleton navigation screen for the camera access denied dialog. Instances are equal whenever
 * both are of this class, matching the fixed hash code.
 */
package app.navigation5;

public final class CameraAccessDeniedDialogState extends NavigationScreen {

    public static final CameraAccessDeniedDialogState instance = new CameraAccessDeniedDialogState();

    @Override
    public String toString() {
        return "CameraAccessDeniedDialogScreen";
    }

    @Override
    public int hashCode() {
        return -551452411;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CameraAccessDeniedDialogState)) return false;
        return true;
    }
}
