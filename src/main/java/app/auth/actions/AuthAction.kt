package app.auth.actions

/**
 * An action of the web onboarding's sign-in flow: a web callback, the Google sign-in result, a sign-in
 * request, retry, success or failure, or dismissing the screen.
 */
interface AuthAction

data object SignInRequested : AuthAction

data object SignInRetry : AuthAction

data object SignInSuccess : AuthAction

data class SignInFailure(val message: String) : AuthAction

data object DismissAction : AuthAction
