package search.intent

/**
 * User intents of the category search screen.
 */
sealed class SearchIntent
