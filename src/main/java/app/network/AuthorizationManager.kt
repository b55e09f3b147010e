package app.network

import app.auth.AuthorizationUi
import app.auth.source.SignInSource
import app.config3.AuthorizationType
import app.data.ParameterBridge
import app.email.EMAIL_REGEX
import app.onboarding.AuthorizationGoogleExecutor
import app.signin.SignInRequest
import app.signin.SignInResult
import app.skin.sync.SkinSyncCoordinator
import app.util.AppHelpers
import app.util3.AwaitAllHelper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import loginflow.LoginType

/**
 * The authorization dialog's sign-in (AuthorizationScreenModel.authorizationManager): the pair of the e-mail code
 * sign-in ([ParameterBridge.owner]) and Google's ([ParameterBridge.inner]) over the sign-in coordinator, sharing the
 * dialog's form state ([source]).
 */
fun authorizationManager(coordinator: SkinSyncCoordinator, serverClientId: String): ParameterBridge {
    val form = MutableStateFlow(AuthorizationUi())
    return ParameterBridge(EmailAuthorization(coordinator, form), GoogleAuthorization(coordinator, serverClientId, form))
}

val ParameterBridge.emailAuthorization: EmailAuthorization get() = owner as EmailAuthorization

val ParameterBridge.googleAuthorization: GoogleAuthorization get() = inner as GoogleAuthorization

/** The form state both sign-ins write: the typed address, its checks and the two loading flags. */
val ParameterBridge.source: StateFlow<AuthorizationUi> get() = emailAuthorization.form.asStateFlow()

/** The screen model's scope (the dialog's models are view models). */
internal fun AuthorizationType.Companion.scopeOf(model: ViewModel): CoroutineScope = model.viewModelScope

/** Hands the state flow on as a plain flow (its values are already distinct). */
internal fun <T> AwaitAllHelper.asFlow(flow: StateFlow<T>): Flow<T> = flow

/**
 * The sign-in source the coordinator reports a sign-in from the dialog with: the dialog opened from the submit flow
 * counts as the scanner's, any other as the profile's (the analytics sources have no skin-helper, review or community
 * entry).
 */
internal fun AppHelpers.Companion.toAuthorizationUi(type: LoginType): SignInSource =
    if (type == LoginType.SUBMIT_PRODUCT) SignInSource.Scanner else SignInSource.Profile

/** The e-mail code sign-in's first step: the address typed in the dialog, checked, and the code sent to it. */
class EmailAuthorization(
    private val coordinator: SkinSyncCoordinator,
    internal val form: MutableStateFlow<AuthorizationUi>,
) {
    /** At most 30 characters, and the trimmed input must hold an e-mail address (app.email's rule). */
    fun updateEmail(email: String) = form.update {
        it.copy(
            userEmail = email,
            isValidEmail = email.length <= MAX_LENGTH && EMAIL_REGEX.containsMatchIn(email.trim()),
            isEmailCharacterLimitPassedOver = email.length > MAX_LENGTH,
        )
    }

    fun clearEmail() = form.update { it.copy(userEmail = "", isValidEmail = false, isEmailCharacterLimitPassedOver = false) }

    /**
     * Asks the backend to send a code to the typed address: [onSuccess] gets the address, [onFailure] the error. An
     * invalid address or a request already running sends nothing.
     */
    suspend fun submitEmail(source: SignInSource, onSuccess: (Any?) -> Any?, onFailure: (Any?) -> Any?) {
        val ui = form.value
        if (!ui.isValidEmail || ui.isEmailAuthLoading) return
        form.update { it.copy(isEmailAuthLoading = true) }
        val email = ui.userEmail.trim()
        val result = coordinator.requestEmailVerification(email, source)
        form.update { it.copy(isEmailAuthLoading = false) }
        result.onSuccess { onSuccess(email) }.onFailure { onFailure(it) }
    }

    private companion object {
        const val MAX_LENGTH = 30
    }
}

/**
 * Sign in with Google: the Credential Manager request for the app's web client (the onboarding's executor), and the
 * Google ID token of its answer handed to the coordinator (POST auth/v1/tokens/firebase).
 */
class GoogleAuthorization(
    private val coordinator: SkinSyncCoordinator,
    private val serverClientId: String,
    private val form: MutableStateFlow<AuthorizationUi>,
) {
    /** Hands the request to show to [onRequest]; the form shows Google's sign-in as loading until it is answered. */
    fun signIn(onRequest: (Any?) -> Any?) {
        AuthorizationGoogleExecutor(serverClientId) { Result.success(Unit) }.getAuthRequest().onSuccess { request: SignInRequest ->
            form.update { it.copy(isGoogleAuthLoading = true) }
            onRequest(request)
        }
    }

    /** The user closed Google's sign-in. */
    fun cancel() = form.update { it.copy(isGoogleAuthLoading = false) }

    /**
     * Credential Manager had no account to offer (or no provider): the request already offers every account on the
     * device, so there is nothing to ask again with; the loading ends and [onFailure] shows the error.
     */
    fun retry(onFailure: (Any?) -> Any?) {
        cancel()
        onFailure(null)
    }

    /** Signs the account in with the answer's Google ID token; a malformed answer or a refused token fails. */
    suspend fun handleResult(response: SignInResult, source: SignInSource, onSuccess: () -> Unit, onFailure: (Any?) -> Any?) {
        form.update { it.copy(isGoogleAuthLoading = true) }
        val result = AuthorizationGoogleExecutor(serverClientId) { coordinator.submitRecord(it, source) }.onAuthResult(response)
        cancel()
        result.onSuccess { onSuccess() }.onFailure { onFailure(it) }
    }
}
