/*
 * Builds coroutine bodies that refresh a view model only when a refresh is pending, not suppressed
 * and enabled, and then clear the pending flag.
 */
package app.community7

import app.screen4.CommunityMessageViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

fun questionRefreshJob(
    viewModel: CommunityQuestionViewModel,
    isSuppressed: Boolean,
    isEnabled: Boolean,
): suspend CoroutineScope.() -> Unit = {
    if (viewModel.isRefreshPending && !isSuppressed && isEnabled) {
        // Only the question job waits 250 ms, and the pending flag stays set until refresh
        // returns.
        delay(250L)
        viewModel.refresh()
        viewModel.isRefreshPending = false
    }
}

fun messageRefreshJob(
    viewModel: CommunityMessageViewModel,
    isSuppressed: Boolean,
    isEnabled: Boolean,
): suspend CoroutineScope.() -> Unit = {
    if (viewModel.isRefreshPending && !isSuppressed && isEnabled) {
        viewModel.refresh()
        viewModel.isRefreshPending = false
    }
}
