package app.imageresult

/** The one-off effects of the photo search's result screen. */
sealed interface ImageResultResult {
    data object Saved : ImageResultResult

    data object Ignored : ImageResultResult

    data object RateAppRequested : ImageResultResult

    /** A clicked result is a product still being analysed: the "product analyzing" sheet opens. */
    data object ShowProductAnalyzingDialog : ImageResultResult
}
