package login.dialog

/**
 * Events of the authorization dialog, handled by AuthorizationScreenModel.handleAction.
 */
sealed class DialogEvent

data object ClearEmail : DialogEvent()

data object CancelGoogleSignIn : DialogEvent()

data object RetryGoogleSignIn : DialogEvent()

data object SubmitEmail : DialogEvent()

data object SignInWithGoogle : DialogEvent()
