/*
 * Dispatches one ProductViewModel task by the integer kind. The class is itself a suspend function
 * of CoroutineScope, so a caller runs it from a coroutine. Each branch reads the view model's
 * repositories, flags and state, and may update state, reload data or send a dialog effect. Kinds
 * 0 through 7 each have their own task, and any other value runs the questionnaire check.
 */
package app.effects3

import kotlinx.coroutines.CoroutineScope
import dalmezo.ShowInfoDialog
import dalmezo.ShowQuestionnaireDialog
import sync.SyncChanged
import tracking.ViewSource

// Runs one of the view model's background tasks, selected by kind.
class EffectCoroutine2(
    val kind: Int,
    val viewModel: ProductViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A kind outside 0..7, including a negative one, falls through to the else branch.
        when (kind) {
            0 -> {
                viewModel.loadProduct()
            }

            1 -> {
                viewModel.historyRepository.add(ProductId(viewModel.productId))
            }

            2 -> {
                val pendingSyncCheck = viewModel.pendingSyncCheck
                if (!pendingSyncCheck.value)
                    return
                // The flag is cleared before the check, so one pending request leads to at most
                // one sync check; if the flag was already false, the task does nothing.
                pendingSyncCheck.value = false
                if (viewModel.syncChecker.check() == SyncChanged) {
                    viewModel.updateState { copy(showToast = true) }
                    viewModel.reloadProduct()
                }
            }

            3 -> {
                viewModel.viewTracker.track(ProductId(viewModel.productId), ViewSource)
                viewModel.loadRating(false)
            }

            4 -> {
                if (viewModel.currentState().product.notifications.isEnabled)
                    // If notifications are already enabled, the task returns early, so the
                    // repository call and the toast do not repeat.
                    return
                viewModel.notificationRepository.enableNotifications()
                viewModel.updateState { copy(showToast = true) }
            }

            5 -> {
                val reviewPrompt = viewModel.reviewPrompt
                reviewPrompt.prepare()
                reviewPrompt.launch()
            }

            6 -> {
                // This branch passes the current forceRefresh value, while kind 3 always passes
                // false.
                viewModel.loadRating(viewModel.forceRefresh.value)
            }

            7 -> {
                viewModel.notificationRepository.subscribe(ProductId(viewModel.productId))
                viewModel.sendEffect(ShowInfoDialog)
            }

            else -> {
                if (viewModel.questionnaireChecker.isIncomplete()) {
                    viewModel.sendEffect(ShowQuestionnaireDialog)
                }
            }
        }
    }
}
