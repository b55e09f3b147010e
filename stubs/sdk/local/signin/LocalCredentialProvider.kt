// Stand-in for the Google sign-in provider of Credential Manager (Play services' Google account
// chooser), which can't run off a device: a credential provider that hands back a local test
// account. Its Google ID token is "local-test-account:<email>", which the backend stand-in accepts.
// Credential Manager finds it through the manifest: a <service> whose meta-data
// androidx.credentials.CREDENTIAL_PROVIDER_KEY names this class.
package local.signin

import android.content.Context
import android.os.CancellationSignal
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.util.concurrent.Executor

class LocalCredentialProvider(@Suppress("UNUSED_PARAMETER") context: Context) : CredentialProvider {
    override fun isAvailableOnDevice(): Boolean = true

    /** Answers a request for a Google ID token with the local account; any other request finds nothing. */
    override fun onGetCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    ) {
        val wantsGoogleId = request.credentialOptions.any { it.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL }
        executor.execute {
            if (wantsGoogleId) {
                val name = email.substringBefore('@')
                callback.onResult(GetCredentialResponse(GoogleIdTokenCredential(email, "local-test-account:$email", name, null, name, null, null)))
            } else {
                callback.onError(NoCredentialException("no local credential of the requested type"))
            }
        }
    }

    override fun onCreateCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
    ) = executor.execute { callback.onError(CreateCredentialUnsupportedException("the local account stores no credentials")) }

    override fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>,
    ) = executor.execute { callback.onResult(null) }

    companion object {
        /** The local account's address: the system property local.signin.email, if set. */
        val email: String get() = System.getProperty("local.signin.email") ?: "local-tester@example.com"
    }
}
