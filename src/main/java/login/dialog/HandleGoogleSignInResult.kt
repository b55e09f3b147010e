/*
 * Dialog event that hands a Google sign-in response back for handling.
 */
package login.dialog

import googleauth.GoogleSignInResponse

internal data class HandleGoogleSignInResult(
    val response: GoogleSignInResponse,
) : DialogEvent()
