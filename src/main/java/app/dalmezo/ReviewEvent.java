/*
 * An empty interface implemented by review events such as OnSeeAllRecommendationsClickEvent.
 */
package app.dalmezo;

public interface ReviewEvent {
}
