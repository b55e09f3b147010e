/*
 * Route with a shared instance storing "profile" in Route.label; toString returns "ToProfile", and
 * the hash is fixed.
 */
package app.analytics;

public final class ToProfileRoute extends Route {
    public static final ToProfileRoute INSTANCE = new ToProfileRoute("profile");

    public ToProfileRoute(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Type alone decides, so this never equals a ProfileCategory despite the shared "profile"
        // string.
        if (!(obj instanceof ToProfileRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1561699543;
    }

    @Override
    public final String toString() {
        return "ToProfile";
    }
}
