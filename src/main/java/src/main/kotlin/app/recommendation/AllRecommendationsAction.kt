package app.recommendation

/**
 * User actions on the all-recommendations screen.
 */
sealed interface AllRecommendationsAction
