package app.viewmodel2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.WhereAuthorizationToDialogScreen
import app.dialog.ContentSpec
import app.dialog.DialogHost
import app.dialog.LocalDialogHost
import app.di.AuthorizationScreenModelFactory
import app.helpers.CoroutineHelpers
import app.navigation5.ErrorBottomSheetDialogScreen
import app.navigation5.VerifyCodeDialogScreen
import app.network.AuthorizationContent
import app.network.AuthorizationEffectHandler
import app.network.AuthorizationScreenModel
import app.network.CredentialLauncher
import app.network.rememberGoogleSignInLauncher
import app.theme.AppTypography
import app.ui.common.ComposeUtils
import app.ui.compose3.UiHelpers
import app.ui.effects.EffectObserver
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import login.dialog.CancelGoogleSignIn
import login.dialog.DialogEffect
import login.dialog.RetryGoogleSignIn
import login.dialog.ShowError
import login.dialog.ShowGoogleDialog
import login.dialog.ShowVerifyCodeDialog
import login.dialog.SignedIn
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The sign-in screen the profile tab opens (app.navigation5.AuthorizationScreen, whose origin is always the
 * profile), under the name the first commit's module pairs it with (app/di/modules2/ModuleBindingLambda, key 4). Its
 * own view model, this package's ProfileViewModel, is another version's (out), so it shows the app's sign-in: the
 * authorization dialog's model and form (Google through Credential Manager, or an e-mail code) on a whole page.
 * Signed in, the page closes; the code step opens the code dialog in its place.
 */
class AuthorizationContentScreen : Screen {
    override val key: ScreenKey = uniqueScreenKey

    @Composable
    override fun Content() {
        // The dialog's places have no profile: every place but the submit flow signs in as the profile's (SignInSource
        // and the code dialog's ScreenSource Profile), and SKIN_HELPER is the model's own first type.
        val model = getScreenModel<AuthorizationScreenModel, AuthorizationScreenModelFactory> { factory ->
            factory.create(WhereAuthorizationToDialogScreen.SKIN_HELPER)
        }
        val state = UiHelpers.collectState(model.state)
        val navigator = LocalNavigator.current
        val dialogHost = LocalDialogHost.current
        val onResult = remember(model) { AuthorizationEffectHandler(model, 0) }
        val onCancel = remember(model) { { model.pushAction(CancelGoogleSignIn) } }
        val onError = remember(model) { { model.pushAction(RetryGoogleSignIn) } }
        val launcher = ComposeUtils.rememberGoogleSignInLauncher(onResult, onCancel, onError)

        Column(Modifier.fillMaxSize().padding(top = 48.dp)) {
            Text(stringResource(R.string.auth_welcome_to_application_title), style = AppTypography.headline, modifier = Modifier.padding(horizontal = 24.dp))
            CoroutineHelpers.AuthorizationContent(state.value, model::pushAction)
        }

        val handler = remember(navigator, dialogHost, launcher) { SignInScreenEffects(navigator, dialogHost, launcher) }
        EffectObserver.CollectEffects(model.effects, null, null, null, handler)
    }
}

/**
 * The sign-in screen's effects: an error sheet, Google's sign-in, the code dialog for the address the code went to
 * (the page closes under it), and closing the page once signed in.
 */
class SignInScreenEffects(
    private val navigator: Navigator?,
    private val dialogHost: DialogHost,
    private val googleSignInLauncher: CredentialLauncher,
) : suspend (DialogEffect) -> Unit {
    override suspend fun invoke(effect: DialogEffect) {
        when (effect) {
            is ShowError -> dialogHost.show(ScreenRegistry.get(ErrorBottomSheetDialogScreen(effect.dialogType)) as ContentSpec)
            is ShowGoogleDialog -> googleSignInLauncher.launch(effect.request)
            is ShowVerifyCodeDialog -> {
                navigator?.pop()
                dialogHost.show(ScreenRegistry.get(VerifyCodeDialogScreen(effect.email, effect.whereVerifyCodeDialogScreen)) as ContentSpec)
            }
            SignedIn -> navigator?.pop()
        }
    }
}
