package search.intent

/**
 * One-off effects of the category search screen.
 */
sealed class SearchEffect

/** Nothing left to do: the chosen category was stored. */
data object Idle : SearchEffect()
