package search

/** Where a manual search was opened from, as the search analytics event reports it. */
sealed interface SearchSource

data object FirstSearchSource : SearchSource

data object SecondSearchSource : SearchSource

data object ThirdSearchSource : SearchSource
