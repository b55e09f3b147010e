/*
 * Route whose shared instance stores "Main screen" in Route.label, while toString returns just
 * "Main"; the hash is constant.
 */
package app.analytics;

public final class MainScreenRoute extends Route {

    public static final MainScreenRoute INSTANCE = new MainScreenRoute("Main screen");

    public MainScreenRoute(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any MainScreenRoute equals any other, whatever label it holds.
        if (!(obj instanceof MainScreenRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -317272093;
    }

    @Override
    public final String toString() {
        return "Main";
    }
}
