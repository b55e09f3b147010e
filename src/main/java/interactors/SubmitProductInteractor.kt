package interactors

/**
 * Submits the product the user has been capturing (the product submit dialog's Submit button). The
 * scanner's app.scan.ScanViewModel is it: its invoke is submitProduct.
 */
fun interface SubmitProductInteractor {
    suspend operator fun invoke()

    /** The same submission under the name the pipeline's SubmitProductActionHandler calls. */
    suspend fun submit() = invoke()
}
