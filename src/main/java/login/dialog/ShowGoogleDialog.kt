/*
 * Dialog effect that carries the request used to show Google sign-in.
 */
package login.dialog

import googleauth.GoogleSignInRequest

internal data class ShowGoogleDialog(
    val request: GoogleSignInRequest,
) : DialogEffect()
