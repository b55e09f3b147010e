package app.recommendation

/**
 * One-off events of the all-recommendations screen.
 */
sealed interface AllRecommendationsEvent
