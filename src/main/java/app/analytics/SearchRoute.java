/*
 * Route whose shared instance keeps "search" in Route.label; toString returns "Search" and the
 * hash is a constant.
 */
package app.analytics;

public final class SearchRoute extends Route {

    public static final SearchRoute INSTANCE = new SearchRoute("search");

    public SearchRoute(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Labels are not compared, so all SearchRoute objects are equal.
        if (!(obj instanceof SearchRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -481922210;
    }

    @Override
    public final String toString() {
        return "Search";
    }
}
