package app.ui.common

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows Google's sign-in (Credential Manager) for a prepared request: the picked account's credential goes to
 * [onTokenReceived], then [onSignInSuccess] runs; a cancelled or failed sign-in (no account, no provider on the
 * device) runs [onSignInFailure].
 */
class CredentialSignInLauncher(
    private val context: Context,
    private val scope: CoroutineScope,
    private val onTokenReceived: (GetCredentialResponse) -> Unit,
    private val onSignInFailure: () -> Unit,
    private val onSignInSuccess: () -> Unit,
) {
    fun launch(request: GetCredentialRequest) {
        scope.launch {
            val response = try {
                CredentialManager.create(context).getCredential(context, request)
            } catch (e: GetCredentialException) {
                onSignInFailure()
                return@launch
            }
            onTokenReceived(response)
            onSignInSuccess()
        }
    }
}

/** The web onboarding's Google sign-in launcher, kept for the screen's lifetime. */
@Composable
fun rememberGoogleSignInLauncher(
    onTokenReceived: (GetCredentialResponse) -> Unit,
    onSignInFailure: () -> Unit,
    onSignInSuccess: () -> Unit,
): CredentialSignInLauncher {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    return remember { CredentialSignInLauncher(context, scope, onTokenReceived, onSignInFailure, onSignInSuccess) }
}
