/*
 * Shows a notification dialog with a transparent container. Its body draws NotificationContent and
 * sends user actions to NotificationViewModel. It then closes the dialog, passing back the effect
 * the view model emits as the result. The non-composable render and update overrides reach the
 * composable versions through the stored lambdas options and body.
 */
package app.notify

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.dialog.DialogOptions
import app.dialog.LocalDialogNavigator
import app.dialog.ParcelableDynamicDialog
import cafe.adriel.voyager.hilt.getViewModel
import app.ui.compose3.defaultDialogOptions
import app.runtime.Composer
import effects.CollectEffects
import notification.NotificationContent

class NotificationScreen : ParcelableDynamicDialog {
    // ContentSpec is called in compiled form (the dialog host passes its composer): both hand on to the composable functions below.
    override fun render(composer: Composer): DialogOptions = x1.cast<Function2<Any?, Int, DialogOptions>>(options)(composer, 0)
    override fun update(flags: Int, composer: Composer) = x1.cast<Function2<Any?, Int, Unit>>(body)(composer, 0)
    private val options: @Composable () -> DialogOptions = { render() }
    private val body: @Composable () -> Unit = { update() }
    @Composable override fun Content() = update()
    override val key: String get() = a20.screenKey(this)

    @Composable
    fun render(): DialogOptions {
        return defaultDialogOptions().copy(containerColor = Color.Transparent)
    }

    override fun isVisible(): Boolean = true

    @Composable
    fun update() {
        val viewModel = getViewModel<NotificationViewModel>()
        val navigator = LocalDialogNavigator.current
        NotificationContent(onAction = viewModel::pushAction)
        // Each collected effect pops this dialog, with that effect as its result.
        CollectEffects(viewModel.effects) { effect ->
            navigator.popWithResult(effect)
        }
    }
}
