package search.intent

/**
 * User intents of the category search screen.
 */
sealed class SearchIntent

data object OnClearQueryEvent : SearchIntent()

data object OnSearchSubmitEvent : SearchIntent()

data object OnFilterClickEvent : SearchIntent()

data object OnBackPressedEvent : SearchIntent()

data object ClearSearchEvent : SearchIntent()

/** The category list finished loading its prepended page. */
data object PrependCompleteEvent : SearchIntent()
