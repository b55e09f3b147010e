/*
 * Holds the email form state in a StateFlow and passes authorization to the coordinator.
 * updateEmail recomputes validity and the length flag on each edit, and clearEmail resets them.
 * runAuthorization hands the request and its three callbacks to the coordinator on the IO
 * dispatcher.
 */
package app.email

import app.auth.AuthRequest
import app.skin.sync.SkinSyncCoordinator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

class EmailViewModel(
    internal val ioDispatcher: CoroutineDispatcher,
    internal val authorizationInteractor: SkinSyncCoordinator,
) {
    /**
     * EMAIL_REGEX is read on first use only, and NONE means nothing synchronizes that first read.
     */
    private val emailRegex = lazy(LazyThreadSafetyMode.NONE) { EMAIL_REGEX }
    private val mutableState = MutableStateFlow(
        EmailState(
            userEmail = "",
            isEmailAuthLoading = false,
            isValidEmail = false,
            isEmailCharacterLimitPassedOver = false,
        ),
    )

    @JvmField
    val state = mutableState.asStateFlow()

    fun getState(): EmailState = mutableState.value

    suspend fun updateEmail(email: String) {
        // Length is checked on the raw text, but the regex runs on the trimmed text. A
        // 31-character input is invalid whatever the regex says, while exactly 30 passes the
        // length check.
        val isValidEmail = email.length <= 30 && emailRegex.value.containsMatchIn(email.trim())
        val isEmailCharacterLimitPassedOver = email.length > 30
        mutableState.value = getState().copy(
            userEmail = email,
            isValidEmail = isValidEmail,
            isEmailCharacterLimitPassedOver = isEmailCharacterLimitPassedOver
        )
    }

    suspend fun runAuthorization(
        authRequest: AuthRequest,
        finishAuth: () -> Unit,
        onSuccess: (String) -> Unit,
        onFailure: (String) -> Unit,
    ) {
        // Moves the authorize call onto ioDispatcher, and this function suspends until that call
        // returns.
        withContext(ioDispatcher) {
            authorizationInteractor.authorize(
                authRequest = authRequest,
                finishAuth = finishAuth,
                onSuccess = onSuccess,
                onFailure = onFailure,
            )
        }
    }

    suspend fun clearEmail() {
        // Leaves isEmailAuthLoading unchanged.
        mutableState.value =
            getState().copy(userEmail = "",
                isValidEmail = false,
                isEmailCharacterLimitPassedOver = false,
            )
    }
}
