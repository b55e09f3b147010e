package app.auth.actions

import app.ui.action.Action

/**
 * State of the web onboarding's sign-in flow: the last web callback, the last sign-in error message and
 * whether a sign-in has succeeded; [urlToLoad] is the script or page the screen loads next into the page's WebView.
 */
data class AuthState(
    val webCallbackAction: Action?,
    val errorMessage: String?,
    val signIn: Boolean,
    val urlToLoad: String? = null,
)
