/*
 * Shows the authorization dialog: the dialog host calls render for the styling options and update
 * for the body, both through stored composable lambdas. update gets an AuthorizationScreenModel
 * built for this screen's entry point, draws the shared authorization content from its state and
 * sends user events to pushAction. One-shot effects from the model go to a DialogEffectHandler
 * that holds the controller, the dialog host and the Google sign-in launcher. The launcher's
 * result, cancel and retry callbacks return to the model as actions.
 */
package app.network

import androidx.compose.runtime.Composable
import app.runtime.Composer
import androidx.compose.runtime.remember
import app.common.WhereAuthorizationToDialogScreen
import app.di.AuthorizationScreenModelFactory
import app.dialog.ContentSpec
import app.dialog.DialogOptions
import app.dialog.LocalDialogHost
import app.graphics.ComposeColor
import app.helpers.CoroutineHelpers
import app.platform.PlatformLocals
import app.preview.ColorPalette
import app.ui.common.ComposeUtils
import app.ui.compose3.UiHelpers
import app.ui.effects.EffectObserver
import cafe.adriel.voyager.hilt.getScreenModel
import login.dialog.CancelGoogleSignIn
import login.dialog.RetryGoogleSignIn

class AuthorizationDialogScreen(val whereAuthorizationToDialogScreen: WhereAuthorizationToDialogScreen) : ContentSpec {
    // ContentSpec is called in compiled form (the dialog host passes its composer): both hand on to the composable functions below.
    override fun render(composer: Composer): DialogOptions = x1.cast<Function2<Any?, Int, DialogOptions>>(options)(composer, 0)
    override fun update(flags: Int, composer: Composer) = x1.cast<Function2<Any?, Int, Unit>>(body)(composer, 0)
    private val options: @Composable () -> DialogOptions = { render() }
    private val body: @Composable () -> Unit = { update() }
    override val key: String
        get() = CoroutineHelpers.screenKey(this)

    /**
     * Starts from the default dialog style and overrides the container colour, the scrim (the
     * overlay colour at half alpha) and the drag handle.
     */
    @Composable
    fun render(): DialogOptions = UiHelpers.createDefaultStyle().copy(
        containerColor = androidx.compose.ui.graphics.Color(ColorPalette.background.toULong()),
        scrimColor = ComposeColor.withAlpha(0.5f, ColorPalette.overlay),
        dragHandler = AuthorizationDialogDefaults.dragHandle,
    )

    override fun isVisible() = true

    @Composable
    override fun Content() {
        UiHelpers.DialogContainer(this)
    }

    @Composable
    fun update() {
        // The factory receives whereAuthorizationToDialogScreen, which the model later uses to set
        // the dialog type in its state.
        val screenModel = getScreenModel<AuthorizationScreenModel, AuthorizationScreenModelFactory> { factory ->
            factory.create(whereAuthorizationToDialogScreen)
        }

        val uiState = UiHelpers.collectState(screenModel.state)
        val dialogHost = LocalDialogHost.current
        val controller = PlatformLocals.controller.current

        // Handler kind 0 turns a sign-in result into a HandleGoogleSignInResult action.
        // Remembering it per model gives the launcher the same callback across recompositions.
        val onSignInResult = remember(screenModel) { AuthorizationEffectHandler(screenModel, 0) }
        // Cancelling or retrying the sign-in flow becomes a model action, which launches the
        // matching manager call.
        val firstRunner = remember(screenModel) { { screenModel.pushAction(CancelGoogleSignIn) } }
        val secondRunner = remember(screenModel) { { screenModel.pushAction(RetryGoogleSignIn) } }
        val googleSignInLauncher = ComposeUtils.rememberGoogleSignInLauncher(
            onSignInResult,
            firstRunner,
            secondRunner,
        )

        // The composer passes every user event straight to the model, so all state changes go
        // through handleAction.
        CoroutineHelpers.AuthorizationContent(uiState.value, screenModel::pushAction)

        val effects = screenModel.effects
        // The handler is rebuilt only when the controller, host or launcher changes, so the
        // collector otherwise keeps the same instance.
        val effectHandler = remember(controller, dialogHost, googleSignInLauncher) {
            DialogEffectHandler(controller, dialogHost, googleSignInLauncher)
        }
        EffectObserver.CollectEffects(effects, null, null, null, effectHandler)
    }

}
