package app.crop

/**
 * Indicates the execution result from the product rating dialog.
 *
 * @param result The result from the dialog.
 */
data class OnProductRatingResult(
    /**
     * Result value
     */
    val result: Any
) : ScreenEvent
