/*
 * Shows the authorization UI as a Voyager screen and picks the profile or submit-product layout
 * from the view model's state type. Email entry is forwarded to the ProfileViewModel as an action,
 * and the buttons are forwarded as click calls. One-off events from the view model are handled
 * here and drive navigation, the software keyboard and the Google sign-in launcher. The view model
 * also observes the host lifecycle while this content is composed.
 */
package app.viewmodel2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.compose.LocalLifecycleOwner
import auth.HandleGoogleSignInResult
import auth.VerifyEmail
import authorizationui.AuthorizationContent
import authscreens.AuthorizationScreen
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.hilt.getViewModel
import common.AuthorizationOrigin
import eventflow.ObserveAsEvents
import googlesignin.rememberGoogleSignInLauncher
import navigation.LocalAppNavigator
import submitproduct.SubmitProductAuthorizationContent

class QuestionnaireScreen(
    private val whereAuthorizationToScreen: AuthorizationOrigin
) : Screen {

    /**
     * uniqueScreenKey gives each instance its own key, so two screens with the same origin are
     * kept apart.
     */
    override val key: ScreenKey = uniqueScreenKey

    @Composable
    override fun Content() {
        // The assisted factory passes the origin this screen was created with into the view model.
        val viewModel = getViewModel<ProfileViewModel, ProfileViewModel.Factory> { factory ->
            factory.create(whereAuthorizationToScreen)
        }

        val state by viewModel.state.collectAsState()
        val keyboardController = LocalSoftwareKeyboardController.current
        val navigator = LocalAppNavigator.current
        val lifecycleOwner = LocalLifecycleOwner.current

        // A successful sign-in result becomes an action, while cancellation and failure go to
        // separate view model calls.
        val googleSignInLauncher = rememberGoogleSignInLauncher(
            { result -> viewModel.onAction(HandleGoogleSignInResult(result)) },
            { viewModel.onGoogleSignInCancelled() },
            { viewModel.onGoogleSignInFailed() }
        )

        when (state.type) {
            AuthorizationScreen.PROFILE -> {
                AuthorizationContent(
                    state,
                    { email -> viewModel.onAction(VerifyEmail(email)) },
                    { viewModel.onGoogleSignInClick() },
                    { viewModel.onTermsOfUseClick() },
                    { viewModel.onPrivacyPolicyClick() }
                )
            }

            AuthorizationScreen.SUBMIT_PRODUCT -> {
                SubmitProductAuthorizationContent(
                    state,
                    { email -> viewModel.onAction(VerifyEmail(email)) },
                    { viewModel.onGoogleSignInClick() },
                    { viewModel.onCloseClick() }
                )
            }
        }

        // Keyed on the lifecycle owner: when it changes, the view model is removed from the old
        // lifecycle before it is added to the new one.
        DisposableEffect(lifecycleOwner) {
            lifecycleOwner.lifecycle.addObserver(viewModel)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(viewModel)
            }
        }

        ObserveAsEvents(viewModel.events, null, null, null) { event ->
            handleAuthorizationEvent(event, navigator, keyboardController, googleSignInLauncher)
        }
    }

}
