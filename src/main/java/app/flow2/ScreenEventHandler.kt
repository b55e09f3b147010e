package app.flow2

/**
 * The completion handler of the home feed's timed toast jobs (kind 1: the mystery game's premium win, kind 2: the
 * premium status synced): however the job ends, done or cancelled (CancelWork, CancelRequest), the toast goes.
 */
class ScreenEventHandler(
    private val viewModel: ProductViewModel,
    private val kind: Int,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            1, 2 -> viewModel.updateState { it.copy(toast = null) }
            else -> throw AssertionError(kind)
        }
    }
}
