/*
 * Action that hands a credential-manager response back for sign-in handling.
 */
package app.auth.actions

import androidx.credentials.GetCredentialResponse

data class HandleGoogleSignInResult(val credentialResponse: GetCredentialResponse) : AuthAction
