package app.ui.model

/** What the e-mail code entry reports to its screen. */
sealed interface VerifyCodeAction {
    data class CodeChanged(val code: String) : VerifyCodeAction

    data class CodeSubmitted(val code: String) : VerifyCodeAction

    /** A new code was asked for. */
    data object ResendCode : VerifyCodeAction

    /** The continue button was pressed. */
    data object Continue : VerifyCodeAction
}
