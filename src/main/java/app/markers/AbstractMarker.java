/*
 * Empty abstract class with no fields or methods.
 */
package app.markers;

public abstract class AbstractMarker {
}
