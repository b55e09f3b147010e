package navigation

/** The in-app web view opened on the default page (the scan screen's banner leads there). */
data object DefaultWebViewParams

/** The in-app web view opened on [url]. */
data class UrlWebViewParams(val url: String)
