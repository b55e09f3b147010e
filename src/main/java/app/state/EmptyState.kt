package app.state

/** The stored "nothing there" value of a data stream. */
data object EmptyStateEntity

/** The screen's empty state, mapped from [EmptyStateEntity]. */
data object EmptyState
