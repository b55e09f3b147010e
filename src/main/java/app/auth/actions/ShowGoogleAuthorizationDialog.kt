/*
 * UI effect that carries the credential request the UI uses to open authorization.
 */
package app.auth.actions

import androidx.credentials.GetCredentialRequest

data class ShowGoogleAuthorizationDialog(val getCredentialRequest: GetCredentialRequest) : AuthUiEffect
