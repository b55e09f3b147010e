/*
 * Renders the onboarding screen from a view model whose state is collected with lifecycle
 * awareness and passed to OnboardingContent along with pushAction. Google sign-in results flow
 * back into the view model, and each of its effects is handled with the context, the sign-in
 * launcher and the current dialog displayer.
 */
package app.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import d0.collectPair
import app.screens.OnboardingContent
import app.auth.actions.HandleGoogleSignInResult
import app.ui.common.rememberGoogleSignInLauncher
import s8.ScreenContent
import app.dialog.dialogLocal

class OnboardingScreen(private val inBuildOnboardingName: String) : ScreenContent {

    @Composable
    @Suppress("detekt.ComplexMethod")
    override fun Content() {
        val context = LocalContext.current
        // Keying by the onboarding name gives each name its own view model instance, and the
        // factory lambda runs only when none exists yet for that key.
        val viewModel = viewModel(key = "onboarding:$inBuildOnboardingName") {
            onboardingViewModel(inBuildOnboardingName, context)
        }
        val state by viewModel.stateFlow.collectAsStateWithLifecycle()

        val dialogDisplayer = dialogLocal.current
        val signInLauncher = rememberGoogleSignInLauncher(
            onTokenReceived = { result -> viewModel.action(HandleGoogleSignInResult(result)) },
            onSignInFailure = {
                viewModel.updateState { copy(urlToLoad = "javascript:signInWithGoogle.didSucceed(false);") }
            },
            onSignInSuccess = { viewModel.onSignInSucceeded() }
        )
        OnboardingContent(state, viewModel::pushAction)

        viewModel.effectFlow.collectPair(null, null, null) { effect ->
            effect.handle(context, signInLauncher, dialogDisplayer)
        }
    }
}
