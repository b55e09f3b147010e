package productreview

/**
 * What the product review list's translate-all button (and a review's own buttons) offer: the translation, the
 * original text, or the rest of a collapsed text.
 */
enum class UserReviewTranslationButtonState { SEE_TRANSLATION, SEE_ORIGINAL, MORE }

/** A row of the product review list (the product header with its metrics, or a review) as the list's pages carry it. */
typealias UserReviewUi = app.productreview.ListItem
