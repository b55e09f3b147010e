package app.dialogs

/**
 * originalUrl and urlToLoad are kept apart, and either may be null.
 */
data class BannerState(
    val originalUrl: String?,
    val urlToLoad: String?,
    val showDebugInfo: Boolean,
    /** The latest script for the page (an index keeps a repeated one apart); null until there is one. */
    val command: IndexedValue<String>? = null,
    /** Whether the page has reported that it is loaded. */
    val isLoaded: Boolean = false,
)
