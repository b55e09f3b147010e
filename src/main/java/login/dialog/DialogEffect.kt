package login.dialog

/**
 * One-off effects of the authorization dialog: error, Google sign-in and verify-code dialogs.
 */
sealed class DialogEffect
