/*
 * Runs one sign-in background job for an OnboardingViewModel, picked by kind: 0 initializes the
 * authorization executor, 1 turns each sign-in request into a state update, 2 turns each
 * authorization request into a dialog action, and any other value hides the sign-in prompt.
 */
package app.onboarding

import app.auth.actions.ShowGoogleAuthorizationDialog
import kotlinx.coroutines.delay
import app.user.LoggedIn

class SignInEffectCoroutine(
    private val viewModel: OnboardingViewModel,
    private val kind: Int,
) {
    @Suppress("FunctionMaxLength")
    suspend fun run() {
        when (kind) {
            0 -> viewModel.authorizationExecutor.initialize()
            1 -> viewModel.authorizationExecutor.collectSignInRequests {
                viewModel.updateState { copy(urlToLoad = "javascript:startPlayback(false);") }
            }
            2 -> viewModel.authorizationExecutor.collectAuthorizationRequests { request ->
                viewModel.postAction(ShowGoogleAuthorizationDialog(request))
            }
            else -> {
                // Ends without a state change if clearCache returns null or a state other than
                // LoggedIn.
                val authState = viewModel.userRepository.clearCache() ?: return
                if (authState !is LoggedIn) return
                delay(50)
                viewModel.updateState { copy(urlToLoad = "javascript:signInWithGoogle.hide();") }
            }
        }
    }
}
