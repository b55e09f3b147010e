package app.onboarding

import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import app.util4.SkinCareUtils
import com.google.android.libraries.identity.googleid.GetGoogleIdOption

/**
 * The web onboarding's Sign in with Google: builds the Credential Manager request that the screen shows
 * (Google's account picker for the app's web client [serverClientId]) and, with the answer, hands the Google ID
 * token to [signInWithToken], the account's sign-in with that token.
 */
class AuthorizationGoogleExecutor(
    private val serverClientId: String,
    private val signInWithToken: suspend (idToken: String) -> Result<*>,
) {
    /** The request for Google's sign-in UI; any account on the device may be picked. */
    fun getAuthRequest(): Result<GetCredentialRequest> = runCatching {
        val option = GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(false)
            .setServerClientId(serverClientId)
            .build()
        GetCredentialRequest.Builder().addCredentialOption(option).build()
    }

    /** Reads the Google ID token out of the picker's answer and signs in with it; a malformed answer fails. */
    suspend fun onAuthResult(response: GetCredentialResponse): Result<Unit> {
        val idToken = runCatching { SkinCareUtils.parseGoogleIdCredential(response.credential.data).idToken }
            .getOrElse { return Result.failure(it) }
        return signInWithToken(idToken).map { }
    }
}
