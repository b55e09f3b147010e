package app.crop

/**
 * Indicates the execution result from the dialog for quitting the product submission.
 *
 * @param result The result from the dialog.
 */
data class OnQuitSubmitProductResult(
    /**
     * Result value
     */
    val result: Any
) : ScreenEvent
