/*
 * Singleton navigation screen for the barcode recognition dialog. Equality is decided by class
 * alone, and the constant hash code agrees with that.
 */
package app.navigation5;

public final class BarcodeRecognitionDialogState extends NavigationScreen {

    public static final BarcodeRecognitionDialogState instance = new BarcodeRecognitionDialogState();

    @Override
    public String toString() {
        return "BarcodeRecognitionDialogScreen";
    }

    @Override
    public int hashCode() {
        return -889638472;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BarcodeRecognitionDialogState)) return false;
        return true;
    }
}
