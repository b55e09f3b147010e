package settings

import a20.screenKey
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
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
import effects.openAppSettings
import q2.ComposeColor
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The "camera access denied" dialog (the dialog destination CameraAccessDeniedDialogState): the camera
 * permission is denied for good, so the dialog offers this app's page in the system settings. "Open settings" opens
 * it and closes the dialog; "Cancel", or dismissing it, cancels the dialog.
 */
class PresenterScreen : ContentSpec {
    // ContentSpec is called in compiled form (the dialog host passes its composer), as co.ActionScreen's is.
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
        val content = ScaffoldLambda(
            TextResourceSource(R.string.camera_settings_access_permission_title),
            TextResourceSource(R.string.camera_settings_access_permission_description),
            TextResourceSource(R.string.camera_settings_access_permission_button_ok),
            TextResourceSource(R.string.camera_settings_access_permission_button_cancel),
            { dialog.dismiss() },
            {
                openAppSettings(context)
                dialog.close()
            },
            { dialog.dismiss() },
            0,
        )
        x1.cast<Function2<Any?, Int, Unit>>(content)(x1.o_2.of(currentComposer), 0)
    }
}
