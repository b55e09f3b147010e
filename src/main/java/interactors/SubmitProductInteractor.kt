package interactors

/**
 * Submits the product the user has been capturing (the product submit dialog's Submit button). The
 * scanner's app.scan.ScanViewModel is it: its invoke is submitProduct.
 */
fun interface SubmitProductInteractor {
    suspend operator fun invoke()
}
