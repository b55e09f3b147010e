package googleauth

/** The Sign in with Google request shown through Credential Manager: androidx.credentials.GetCredentialRequest. */
typealias GoogleSignInRequest = androidx.credentials.GetCredentialRequest
