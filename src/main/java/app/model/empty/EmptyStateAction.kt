package app.model.empty

/** The only action of a screen without state (TopicsViewModel re-emits its empty state). */
data object EmptyStateAction
