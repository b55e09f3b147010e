package app.submit

/** How a product submit ended: sent, or refused / failed. */
sealed interface SubmitProductResult {
    data object Success : SubmitProductResult

    data object Failure : SubmitProductResult
}
