/*
 * Marker implementation with no state or members of its own.
 */
package app.marker;

import marking.Marker;

public final class EmptyMarker implements Marker {
}
