package app.coroutines5

/**
 * What a banner's closing step (SuspendingLoader.load) decides: ExitWithBannerResult ends the flow
 * with the banner's outcome, ContinueResult lets it go on.
 */
interface ExitResult

/** The flow goes on past the banner. */
object ContinueResult : ExitResult
