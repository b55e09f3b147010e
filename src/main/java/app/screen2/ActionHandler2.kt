/*
 * Updates the home view model's state in one of three ways, chosen by the `type` given at
 * construction. Type 0 forwards a subscription status to a StatusCallback. Type 1 sets the first
 * selection item's applied flag from a toggle. Any other type rechecks the second result item
 * against a list and the current subscription status. Each branch casts its input and the current
 * state without checks, so a value of the wrong type throws ClassCastException.
 */
package app.screen2

import app.util.t_2
import callbacks.StatusCallback
import core.DefaultSubscriptionRepository
import app.coroutines.j_2
import reducers.ItemsReducer
import stages.ResultStage
import stages.SelectionStage
import subscription.ActiveSubscription
import subscription.SubscriptionStatus
import theme.AppColors
import toggle.Disabled
import toggle.Enabled
import toggle.ToggleState
import uistate.SkinUiState

class ActionHandler2(
    val viewModel: HomeViewModel,
    val type: Int,
) : j_2<Any?> {

    // Updates the second item of the result stage once the subscription status is known
    suspend fun updateItems(list: List<*>) {
        val stage = (viewModel.currentState() as SkinUiState).stage
        // Other stages are left unchanged, and the status lookup never runs for them.
        if (stage !is ResultStage) return
        val items = stage.items
        val status = (viewModel.subscriptionRepository as DefaultSubscriptionRepository).getStatus()
        val isActive = status is ActiveSubscription
        if (items.size > 1) {
            val second = items[1]
            // Disabled only when the list has at most one entry and the subscription is active.
            // For example, one entry with ActiveSubscription gives false, while three entries, or
            // any size without an active subscription, gives true.
            val enabled = !(list.size <= 1 && isActive)
            val color = if (enabled) AppColors.enabledColor else AppColors.disabledColor
            val newItems = items.toMutableList()
            // The second item's copy is placed at index 1 with the new enabled flag and color.
            newItems[1] = second.copy(enabled = enabled, color = color)
            viewModel.updateState(ItemsReducer(t_2.G(newItems), 5))
        }
    }

    override suspend fun j(value: Any?) {
        when (type) {
            0 -> {
                val status = value as SubscriptionStatus
                viewModel.updateState(StatusCallback(status, 29))
            }

            1 -> {
                // A value that is not a ToggleState throws here, before the stage is even checked.
                val toggle = value as ToggleState
                val stage = (viewModel.currentState() as SkinUiState).stage
                if (stage is SelectionStage) {
                    val items = stage.items
                    if (items.isNotEmpty()) {
                        val first = items.first()
                        val applied = when (toggle) {
                            Enabled -> true
                            Disabled -> false
                        }
                        val newItems = items.toMutableList()
                        // Only index 0 changes. The stage's own list is copied first by
                        // toMutableList, so it is left as it was.
                        newItems[0] = first.copy(applied = applied)
                        viewModel.updateState(ItemsReducer(t_2.G(newItems), 4))
                    }
                }
            }

            else -> updateItems(value as List<*>)
        }
    }
}
