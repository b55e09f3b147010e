package login.dialog

/** Dialog effect: the account is signed in, so the authorization dialog closes. */
data object SignedIn : DialogEffect()
