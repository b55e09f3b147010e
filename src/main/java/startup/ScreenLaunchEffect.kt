package startup

import kotlinx.coroutines.CoroutineScope

/**
 * The effect a screen runs once it enters the composition (LaunchedEffect(Unit)), told apart by [kind]. Kind 20: the
 * product review list checks the login state again (the user may have signed in on a screen above it).
 */
fun ScreenLaunchEffect(
    viewModel: Any?,
    @Suppress("UNUSED_PARAMETER") screen: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    kind: Int,
): suspend CoroutineScope.() -> Unit = {
    when (kind) {
        20 -> (viewModel as app.product4.ProductReviewViewModel).pushAction(userreview.ReloadLoginState)
        else -> throw AssertionError(kind)
    }
}
