/*
 * Route whose shared instance stores "barcode" in Route.label, while toString reports "Barcode";
 * hashCode is a fixed constant.
 */
package app.analytics;

public final class BarcodeRoute extends Route {

    public static final BarcodeRoute INSTANCE = new BarcodeRoute("barcode");

    public BarcodeRoute(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality ignores the label, so new BarcodeRoute("scan") equals INSTANCE too.
        if (!(obj instanceof BarcodeRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -61632118;
    }

    @Override
    public final String toString() {
        return "Barcode";
    }
}
