package search.intent

/**
 * One-off effects of the category search screen.
 */
sealed class SearchEffect
