/*
 * An empty interface with no members; it serves only as a type tag.
 */
package app.marker2;

public interface Marker {
}
