package search2

/** State of the manual product search: idle, loading, the loaded products or the error. */
sealed interface SearchState

data object IdleState : SearchState

data object LoadingState : SearchState
