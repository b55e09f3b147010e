package app.community

import app.community4.QuestionViewModel
import kotlinx.coroutines.CoroutineScope
import app.community7.CommunityFeedViewModel
import timber.log.Timber

/**
 * Collects authorization changes of [viewModel] and submits its pending action
 * once the user has just signed in.
 */
internal fun questionAuthorizationCollector(viewModel: QuestionViewModel): suspend (Boolean) -> Unit = { isAuthorized ->
    val wasAuthorized = viewModel.currentState.isUserAuthorized
    Timber.tag("COMMUNITY").d("Authorization changed: $isAuthorized")
    val action = viewModel.pendingAction
    if (action != null && !wasAuthorized && isAuthorized) {
        // Submits only on a signed-out to signed-in change. The action is then cleared, so a
        // repeated true value cannot send it twice.
        viewModel.submitResponse(action)
        viewModel.pendingAction = null
    }
    viewModel.setState { it.copy(isUserAuthorized = isAuthorized) }
}

/**
 * Submits the pending action of [viewModel] when the user has just signed in.
 */
internal fun submitPendingAction(
    viewModel: CommunityFeedViewModel,
    wasAuthorized: Boolean,
    isAuthorized: Boolean
): suspend CoroutineScope.() -> Unit = {
    val action = viewModel.pendingAction
    if (action != null) {
        // Same rule as the collector: only the false-to-true transition submits, and otherwise the
        // action stays pending.
        if (!wasAuthorized && isAuthorized) {
            viewModel.submitResponse(action)
            viewModel.pendingAction = null
        }
    }
}
