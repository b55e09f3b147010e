/*
 * Route whose shared instance keeps "scan" in Route.label; toString yields "ToScan" and hashCode
 * one constant.
 */
package app.analytics;

public final class ToScanRoute extends Route {

    public static final ToScanRoute INSTANCE = new ToScanRoute("scan");

    public ToScanRoute(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The label is not read, so all ToScanRoute objects are equal.
        if (!(obj instanceof ToScanRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2072892913;
    }

    @Override
    public final String toString() {
        return "ToScan";
    }
}
