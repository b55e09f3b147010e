package app.list

/**
 * What the manual search screen renders: idle (nothing typed), loading, an empty catalog, no results,
 * not loaded, or the list of items (SearchItemsState).
 */
abstract class SearchUiState

/** The same state under the names the items state and the screen state use. */
typealias SearchState = SearchUiState
typealias ManualSearchRenderTypeUi = SearchUiState

/** Nothing searched yet. */
object IdleSearchUi : SearchUiState() {
    override fun toString(): String = "Idle"
}

class EmptyState private constructor() : SearchUiState() {
    override fun toString(): String = "Empty"

    companion object {
        @JvmField
        val INSTANCE = EmptyState()
    }
}

class LoadingState private constructor() : SearchUiState() {
    override fun toString(): String = "Loading"

    companion object {
        @JvmField
        val INSTANCE = LoadingState()
    }
}

class NoResultsState private constructor() : SearchUiState() {
    override fun toString(): String = "NoResults"

    companion object {
        @JvmField
        val INSTANCE = NoResultsState()
    }
}

class NotLoadedState private constructor() : SearchUiState() {
    override fun toString(): String = "NotLoaded"

    companion object {
        @JvmField
        val INSTANCE = NotLoadedState()
    }
}
