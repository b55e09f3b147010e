package app.review3;

/**
 * Marker interface with no methods, implemented by the review update events.
 */
public interface ReviewEvent {
}
