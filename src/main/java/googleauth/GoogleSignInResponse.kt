package googleauth

/** Credential Manager's answer to the Sign in with Google request: androidx.credentials.GetCredentialResponse. */
typealias GoogleSignInResponse = androidx.credentials.GetCredentialResponse
