/*
 * Exposes one shared EmptyMarker instance, created once when the class initialises.
 */
package app.marker;

public abstract class MarkerHolder {

    public static final EmptyMarker EMPTY;
    static {
        EMPTY = new EmptyMarker();
    }
}
