/*
 * EmailAuthorizationAction holding the last OTP character as a String, not Char.
 */
package verification

data class TryToResetOtpCodeAndInsertFirstChar(val lastOtpCodeChar: String) : EmailAuthorizationAction()
