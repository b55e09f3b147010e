/*
 * Route whose shared instance keeps "close" in Route.label; toString returns "Close" and hashCode
 * a constant.
 */
package app.analytics;

public final class CloseRoute extends Route {

    public static final CloseRoute INSTANCE = new CloseRoute("close");

    public CloseRoute(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Labels are not compared, so every CloseRoute equals every other.
        if (!(obj instanceof CloseRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -999931518;
    }

    @Override
    public final String toString() {
        return "Close";
    }
}
