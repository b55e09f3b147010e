package app.authorization

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.unit.dp
import app.auth.data.Countdown
import app.auth.source.SignInSource
import app.common.ScreenSource
import app.skin.sync.SkinSyncCoordinator
import app.viewmodel.ScreenModelProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import product2.ErrorDialogType
import product2.WhereVerifyCodeDialogScreen

/** The code dialog's state: the address the code went to, the typed code, the resend countdown and the attempts left. */
data class VerifyCodeDialogState(
    val email: String,
    val code: String = "",
    val resendSeconds: Int = 0,
    val isLoading: Boolean = false,
    val remainingAttempts: Int = VerifyCodeDialogScreenModel.ATTEMPTS,
) {
    val isCodeComplete: Boolean get() = code.length == VerifyCodeDialogScreenModel.CODE_LENGTH

    /** No attempts left: the code can no longer be typed. */
    val isBlocked: Boolean get() = remainingAttempts == 0
}

/** What the code dialog sends its model. */
sealed interface VerifyCodeDialogAction {
    /** The typed code changed; a complete code is checked at once. */
    data class CodeChanged(val code: String) : VerifyCodeDialogAction

    data object ResendClicked : VerifyCodeDialogAction
}

/** The e-mail code sign-in's second step, over the sign-in coordinator: the code check and the code sent again. */
class VerifyCodeRepository(private val coordinator: SkinSyncCoordinator) {
    suspend fun verifyCode(email: String, code: String, source: SignInSource): Result<Unit> =
        coordinator.submitAnalysis(email, code, source)

    suspend fun resendCode(): Result<Unit> = coordinator.resendVerificationCode()
}

/**
 * The code dialog's model (its bodies are in VerifyCodeDialogScreenModelActions.kt): a wrong code uses up one of the
 * attempts, and none left blocks the input; the resend countdown is the coordinator's; the accepted code signs the
 * user in and closes the dialog (CodeVerified).
 */
class VerifyCodeDialogScreenModel(
    email: String,
    val where: ScreenSource,
    val repository: VerifyCodeRepository,
    private val coordinator: SkinSyncCoordinator,
) : ScreenModelProvider<VerifyCodeDialogState, VerifyCodeDialogAction, Any>(VerifyCodeDialogState(email)) {

    val attemptsLeft = MutableStateFlow(ATTEMPTS)

    val sideEffect get() = effects

    init {
        coordinator.startTimers()
        viewModelScope.launch { coordinator.resendCooldown.collect { onCountdownTick(Countdown(it.seconds)) } }
    }

    override fun handle(action: VerifyCodeDialogAction) {
        when (action) {
            is VerifyCodeDialogAction.CodeChanged -> {
                if (currentState.isBlocked) return
                reduce { copy(code = action.code.filter(Char::isDigit).take(CODE_LENGTH)) }
                viewModelScope.launch { verifyCode() }
            }
            VerifyCodeDialogAction.ResendClicked -> viewModelScope.launch { resendCode() }
        }
    }

    fun postSideEffect(effect: Any) = sendEffect(effect)

    /** The check failed for another reason than a wrong code: the error dialog kind goes to the screen. */
    fun showError(type: ErrorDialogType) {
        reduce { copy(isLoading = false) }
        sendEffect(type)
    }

    /** The dialog left the screen: the coordinator's code timers stop. */
    fun onScreenDisposed(@Suppress("UNUSED_PARAMETER") key: String) = coordinator.cancelJobs()

    fun interface Factory {
        fun create(email: String, where: ScreenSource): VerifyCodeDialogScreenModel
    }

    companion object {
        const val ATTEMPTS = 3
        /** The codes have four digits: the first commit's code check (app.authorization.AuthorizationCoroutine) takes at most four. */
        const val CODE_LENGTH = 4

        /** Where the code dialog reports its sign-in from, for the dialog's origin (as the authorization dialog maps it). */
        fun sourceOf(origin: WhereVerifyCodeDialogScreen): ScreenSource =
            if (origin == WhereVerifyCodeDialogScreen.SUBMIT_PRODUCT) ScreenSource.Scanner else ScreenSource.Profile
    }
}

/** The code dialog's content: the address, the code field, the attempts left and the resend button. */
@Composable
fun VerifyCodeDialogContent(state: VerifyCodeDialogState, onAction: (VerifyCodeDialogAction) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(state.email)
        OutlinedTextField(
            value = state.code,
            onValueChange = { onAction(VerifyCodeDialogAction.CodeChanged(it)) },
            enabled = !state.isLoading && !state.isBlocked,
            isError = state.remainingAttempts < VerifyCodeDialogScreenModel.ATTEMPTS,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            supportingText = { Text("${state.remainingAttempts}") },
            modifier = Modifier.fillMaxWidth(),
        )
        // The countdown is the coordinator's resend cooldown as it reports it; the resend itself is the coordinator's call.
        TextButton(onClick = { onAction(VerifyCodeDialogAction.ResendClicked) }, enabled = !state.isLoading && !state.isBlocked) {
            Text("↻ ${state.resendSeconds}")
        }
    }
}
