package app.auth.actions

/**
 * A one-off effect of the sign-in flow for the screen: open a web page, show an error, show Google's
 * sign-in dialog.
 */
interface AuthUiEffect
