package app.authorization.model

/** Side effect of the verify-code dialog: the code was accepted, the dialog closes. */
data object CodeVerified
