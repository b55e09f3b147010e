/*
 * Shows a dialog that cannot be dismissed, for entering an emailed verification code. The dialog
 * host drives it through ContentSpec, and its composable body gets a screen model scoped to the
 * email, renders that model's state and forwards user actions to it. When the model emits
 * CodeVerified, the keyboard is hidden and the dialog closes itself; leaving composition tells the
 * model this screen's key.
 */
package app.authorization

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.authorization.model.CodeVerified
import app.common.ScreenSource
import app.dialog.ContentSpec
import app.dialog.DialogOptions
import app.dialog.LocalDialogNavigator
import app.preview.ColorPalette
import app.ui.CollectSideEffect
import app.ui.compose3.UiHelpers
import cafe.adriel.voyager.hilt.getScreenModel

class VerifyCodeDialogScreen(
    private val email: String,
    private val where: ScreenSource,
) : ContentSpec {
    // ContentSpec is called in compiled form (the dialog host passes its composer): both hand on to the composable functions below.
    override fun render(composer: app.runtime.Composer): DialogOptions = x1.cast<Function2<Any?, Int, DialogOptions>>(options)(composer, 0)
    /**
     * Both overrides invoke the stored composable lambdas, so render and update reach the same
     * options and content that Content uses.
     */
    override fun update(flags: Int, composer: app.runtime.Composer) = x1.cast<Function2<Any?, Int, Unit>>(body)(composer, 0)
    private val options: @Composable () -> DialogOptions = { render() }
    private val body: @Composable () -> Unit = { renderContent() }
    /**
     * Appending the email gives dialogs for different addresses different keys, which matches the
     * per-email screen model tag.
     */
    override val key: String get() = a20.screenKey(this) + ":" + email
    override fun isVisible() = true
    @Composable override fun Content() = renderContent()

    @Composable
    fun render(): DialogOptions {
        val baseStyle = UiHelpers.createDefaultStyle()
        return baseStyle.copy(
            scrimColor = app.graphics.ComposeColor.withAlpha(0.5f, ColorPalette.scrim),
            touchOutsideIsEnable = cancelable,
            backHandlerIsEnable = cancelable,
        )
    }

    /**
     * Always false, so neither a tap outside nor the back button dismisses the dialog; in this
     * screen it closes only after CodeVerified.
     */
    val cancelable: Boolean
        get() = false

    @Composable
    fun renderContent() {
        // The email is the tag, so each address gets its own screen model.
        val model = getScreenModel<VerifyCodeDialogScreenModel, VerifyCodeDialogScreenModel.Factory>(tag = email) { factory ->
            factory.create(email, where)
        }

        val state by UiHelpers.collectAsState(model.state)
        val keyboardController = LocalSoftwareKeyboardController.current
        val dialogNavigator = LocalDialogNavigator.current
        val lifecycleOwner = LocalLifecycleOwner.current
        val coroutineScope = rememberCoroutineScope()

        VerifyCodeDialogContent(state, model::pushAction)

        CollectSideEffect(model.sideEffect) { effect ->
            if (effect is CodeVerified) {
                keyboardController?.hide()
                dialogNavigator.close(this@VerifyCodeDialogScreen, coroutineScope)
            }
        }

        // onDispose runs when this leaves composition or when the lifecycle owner changes, and it
        // passes the key so the model knows which screen went away.
        DisposableEffect(lifecycleOwner) {
            onDispose { model.onScreenDisposed(this@VerifyCodeDialogScreen.key) }
        }
    }
}
