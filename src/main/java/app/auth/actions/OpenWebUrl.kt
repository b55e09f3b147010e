package app.auth.actions

/**
 * Auth UI effect (and the web onboarding's action) carrying the URL to open; this class does not check the string.
 */
data class OpenWebUrl(val url: String) : AuthUiEffect, AuthAction
