package app.notify

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.dialog.DialogOptions
import app.dialog.LocalDialogNavigator
import app.dialog.ParcelableDynamicDialog
import cafe.adriel.voyager.hilt.getViewModel
import design.defaultDialogOptions
import effects.CollectEffects
import notification.NotificationContent

class NotificationScreen : ParcelableDynamicDialog {
    @Composable
    override fun render(): DialogOptions {
        // Uses the default dialog options with a transparent background.
        return defaultDialogOptions().copy(backgroundColor = Color.Transparent)
    }

    /**
     * Always visible, so the dialog never hides itself.
     */
    override val isVisible: Boolean
        get() = true

    @Composable
    override fun update() {
        val viewModel = getViewModel<NotificationViewModel>()
        val navigator = LocalDialogNavigator.current
        NotificationContent(onAction = viewModel::pushAction)
        // Any effect from the view model closes this dialog and returns that effect as the result.
        CollectEffects(viewModel.effects) { effect ->
            navigator.popWithResult(effect)
        }
    }
}
