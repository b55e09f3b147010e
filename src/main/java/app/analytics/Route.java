/*
 * Base for the route values, storing the constructor string unchanged in the final field label.
 */
package app.analytics;

public abstract class Route {
    public final String label;

    public Route(String str) {
        this.label = str;
    }
}
