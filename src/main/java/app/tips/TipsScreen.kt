package app.tips

import a20.screenKey
import account.ui.AccountEffectHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.dialog.ContentSpec
import app.dialog.DialogOptions
import app.dialog.LocalDialogStarter
import app.permission.ScaffoldLambda
import app.runtime.Composer
import app.text2.TextResourceSource
import app.ui.compose3.UiHelpers
import co.RenderSpec
import co.createDefaultStyle
import kotlinx.coroutines.launch
import notifications.NotificationsEffect
import q2.ComposeColor
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The notifications "no access" dialog (the dialog destination NotificationNoAccessDialogScreen): the system
 * does not let the app post, so the dialog offers the app's notification page of the system settings. Its effects
 * (NotificationsEffect) go through the dialog host's handler (AccountEffectHandler kind 9): "Open settings" opens that
 * page and answers SETTINGS, then the dialog closes; "Cancel", or dismissing it, answers CLOSE and cancels the dialog.
 */
class TipsScreen : ContentSpec {
    // ContentSpec is called in compiled form (the dialog host passes its composer), as settings.PresenterScreen's is.
    override fun render(composer: Composer): DialogOptions = x1.cast<Function2<Any?, Int, DialogOptions>>(options)(composer, 0)
    override fun update(flags: Int, composer: Composer) = x1.cast<Function2<Any?, Int, Unit>>(body)(composer, 0)
    private val options: @Composable () -> DialogOptions = { render() }
    private val body: @Composable () -> Unit = { update() }

    override val key: String
        get() = screenKey()

    /** The dialog draws its own card, so the sheet under it is clear. */
    @Composable
    fun render(): DialogOptions = UiHelpers.createDefaultStyle().copy(containerColor = ComposeColor.Transparent)

    override fun isVisible(): Boolean = true

    @Composable
    override fun Content() {
        UiHelpers.RenderSpec(this)
    }

    @Composable
    fun update() {
        val dialog = LocalDialogStarter.current
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val effects = AccountEffectHandler(9, dialog, context)
        val cancel = {
            scope.launch {
                effects(null, NotificationsEffect.Close)
                dialog.dismiss()
            }
            Unit
        }
        val content = ScaffoldLambda(
            TextResourceSource(R.string.notification_no_access_title),
            TextResourceSource(R.string.notification_no_access_description),
            TextResourceSource(R.string.notification_no_access_button_success),
            TextResourceSource(R.string.notification_no_access_button_cancel),
            cancel,
            {
                scope.launch {
                    effects(null, NotificationsEffect.OpenSystemNotifications)
                    dialog.close()
                }
            },
            cancel,
            0,
        )
        x1.cast<Function2<Any?, Int, Unit>>(content)(x1.o_2.of(currentComposer), 0)
    }
}
