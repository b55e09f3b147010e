package verification

/** What the email authorization (one-time code) screen sends to its view model. */
sealed class EmailAuthorizationAction

/** The screen was opened: the code timers start. */
data object ScreenOpened : EmailAuthorizationAction()

data object BackClicked : EmailAuthorizationAction()

data object ResendCodeClicked : EmailAuthorizationAction()

/** The typed code changed to [code]. */
data class CodeChanged(val code: String) : EmailAuthorizationAction()

/** All characters of [code] were typed: the code is verified. */
data class CodeCompleted(val code: String) : EmailAuthorizationAction()

/** The email authorization screen's state; a new screen starts with empty texts and cleared flags. */
data class EmailAuthorizationState(
    val email: String,
    val code: String,
    val leftSecondsToResetText: Int,
    val isCodeFilled: Boolean,
    val isLoading: Boolean,
    val isCodeInvalid: Boolean,
    val isCanResendCode: Boolean,
    val leftInvalidCodeAttempts: Int,
    val isAuthorizationBlocked: Boolean,
)
