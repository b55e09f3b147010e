package app.review

/** Whether a long review text is shown cut short or in full. */
sealed interface ExpandState

data object CollapsedState : ExpandState

data object ExpandedState : ExpandState

/**
 * Which text of a translated review is on screen: [ReviewLanguage] shows the text in the language it was written
 * in, [SeeOriginal] shows the translation and offers the original.
 */
sealed interface TranslationState

data object ReviewLanguage : TranslationState

data object SeeOriginal : TranslationState

/** A stored review's text with the display state of its expansion and translation. */
data class ReviewContent(
    val reviewId: ReviewId,
    val text: String,
    val translatedText: String? = null,
    val expandState: ExpandState = CollapsedState,
    val translationState: TranslationState = ReviewLanguage,
    val isTranslated: Boolean = false,
)
