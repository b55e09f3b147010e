package onboarding

/** Sign-in changes the start watches. */
sealed interface LoginEvent

data object SignedIn : LoginEvent

data object SignedOut : LoginEvent
