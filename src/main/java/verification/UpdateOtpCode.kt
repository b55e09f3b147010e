/*
 * EmailAuthorizationAction carrying the whole OTP code as one string value.
 */
package verification

data class UpdateOtpCode(val otpCode: String) : EmailAuthorizationAction()
