package app.review

/**
 * A review's text as shown: the original, its translation if fetched, which of the two is on screen, whether a
 * long text is cut short, and whether a translation is loading.
 */
data class ReviewMessage(
    val text: String,
    val translatedText: String?,
    val translationMode: TranslationState,
    val expansionState: ExpandState,
    val isLoading: Boolean
)
