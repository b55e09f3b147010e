/*
 * Route whose shared instance stores "tab_bar" in Route.label; toString returns "Tab" and hashCode
 * a constant.
 */
package app.analytics;

public final class TabBarRoute extends Route {

    public static final TabBarRoute INSTANCE = new TabBarRoute("tab_bar");

    public TabBarRoute(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Every TabBarRoute equals every other, whatever label it carries.
        if (!(obj instanceof TabBarRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1949890517;
    }

    @Override
    public final String toString() {
        return "Tab";
    }
}
