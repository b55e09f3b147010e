package app.onboarding

import androidx.credentials.GetCredentialRequest

/**
 * A one-off effect of the web onboarding for its screen: show loading, load a page into the WebView, open a
 * page outside it (terms, privacy, a link of the page), show Google's sign-in with the prepared request, or
 * close the onboarding.
 */
sealed interface AuthSideEffect {
    data object ShowLoading : AuthSideEffect

    data class LoadUrl(val url: String) : AuthSideEffect

    data class OpenUrl(val url: String) : AuthSideEffect

    data class LaunchGoogleAuth(val request: GetCredentialRequest) : AuthSideEffect

    data object Close : AuthSideEffect
}
