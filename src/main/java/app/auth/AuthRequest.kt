package app.auth

/**
 * The sign-in a provider client runs (EmailViewModel.runAuthorization hands it to the coordinator).
 * ProfileEffect picks it by the order of the current authorization type: the first type signs in
 * with the primary provider, the second with the secondary one.
 */
sealed interface AuthRequest

data object PrimaryProvider : AuthRequest

data object SecondaryProvider : AuthRequest
