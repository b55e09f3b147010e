package app.dialogs

/**
 * originalUrl and urlToLoad are kept apart, and either may be null.
 */
data class BannerState(
    val originalUrl: String?,
    val urlToLoad: String?,
    val showDebugInfo: Boolean,
)
