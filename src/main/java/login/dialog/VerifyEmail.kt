/*
 * Dialog event that carries the email address to be verified.
 */
package login.dialog

internal data class VerifyEmail(
    val email: String,
) : DialogEvent()
