package product3;

/**
 * Marker interface.
 */
public interface ScoreMarker {
}
