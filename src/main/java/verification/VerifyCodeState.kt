/*
 * Immutable state holding email, code, countdowns, flags and attempts left;
 * leftSecondsToCodeLifetimeText is Nothing?, so it can only be null.
 */
package verification

public data class VerifyCodeState(
    val email: String,
    val code: String,
    val leftSecondsToResetText: Int,
    val leftSecondsToCodeLifetimeText: Nothing? = null,
    val isCodeFilled: Boolean,
    val isLoading: Boolean,
    val isCodeInvalid: Boolean,
    val isCanResendCode: Boolean,
    val leftInvalidCodeAttempts: Int,
    val isAuthorizationBlocked: Boolean,
)
