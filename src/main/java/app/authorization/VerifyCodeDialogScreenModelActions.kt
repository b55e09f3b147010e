/*
 * Holds the screen model's coroutine bodies. Countdown ticks copy the remaining seconds into
 * state, and resend delegates to the repository. Verification refuses repeat or incomplete
 * submits, marks loading, calls the repository with the mapped source, then either posts
 * CodeVerified or handles the failure by its type.
 */
package app.authorization

import app.auth.data.Countdown
import app.auth.error.AuthorizationException
import app.error.InvalidCodeException
import app.auth.error.NoConnectionException
import app.auth.error.ServerException
import app.auth.source.SignInSource
import app.authorization.model.CodeVerified
import app.common.NoInternetConnection
import app.common.ScreenSource
import app.common.SomethingWentWrong

// Coroutine bodies run by VerifyCodeDialogScreenModel.

internal fun VerifyCodeDialogScreenModel.onCountdownTick(countdown: Countdown) {
    val seconds = countdown.seconds
    reduce { copy(resendSeconds = seconds) }
}

internal suspend fun VerifyCodeDialogScreenModel.resendCode() {
    repository.resendCode()
}

internal suspend fun VerifyCodeDialogScreenModel.verifyCode() {
    // Skipping while isLoading is true stops a second request while one is already in flight.
    if (!currentState.isCodeComplete || currentState.isLoading || currentState.isBlocked) {
        return
    }
    reduce { copy(isLoading = true) }
    val email = currentState.email
    val code = currentState.code
    // This is a when expression without else, so any new ScreenSource value needs its own branch
    // here.
    val source = when (where) {
        ScreenSource.Onboarding -> SignInSource.Onboarding
        ScreenSource.Profile -> SignInSource.Profile
        ScreenSource.Settings -> SignInSource.Settings
        ScreenSource.Paywall -> SignInSource.Paywall
        ScreenSource.Scanner -> SignInSource.Scanner
    }
    repository.verifyCode(email, code, source)
        .onSuccess {
            reduce { copy(isLoading = false) }
            postSideEffect(CodeVerified)
        }
        .onFailure { error ->
            when {
                error is AuthorizationException -> {
                    if (error is InvalidCodeException) {
                        // The count floors at zero: from 1 an invalid code leaves 0, and later
                        // invalid codes keep it at 0.
                        if (attemptsLeft.value > 0) {
                            attemptsLeft.value = attemptsLeft.value - 1
                        }
                        reduce { copy(isLoading = false, remainingAttempts = this@verifyCode.attemptsLeft.value) }
                    } else {
                        showError(SomethingWentWrong)
                    }
                }
                // Compared with == rather than is, so only a value equal to NoConnectionException
                // matches.
                error == NoConnectionException -> showError(NoInternetConnection)
                error is ServerException -> showError(SomethingWentWrong)
            }
        }
}
