package app.onboarding

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.credentials.GetCredentialRequest
import app.dialog.DialogHost
import app.screens.ONBOARDING_WEB_VIEW_TAG
import app.ui.common.CredentialSignInLauncher
import app.util.findActivity

/**
 * A one-off effect of the web onboarding for its screen: show loading, load a page into the WebView, open a
 * page outside it (terms, privacy, a link of the page), show Google's sign-in with the prepared request, or
 * close the onboarding. The screen runs each with [handle].
 */
sealed interface AuthSideEffect {
    data object ShowLoading : AuthSideEffect

    data class LoadUrl(val url: String) : AuthSideEffect

    data class OpenUrl(val url: String) : AuthSideEffect

    data class LaunchGoogleAuth(val request: GetCredentialRequest) : AuthSideEffect

    data object Close : AuthSideEffect

    /**
     * Runs the effect on the screen: the page is loaded into the onboarding's WebView (app.screens.OnboardingContent),
     * a link opens in the browser, Google's sign-in is shown through [signInLauncher], and closing the onboarding
     * finishes its activity. Loading shows no dialog of its own: the page keeps showing until Google's sign-in
     * comes up.
     */
    fun handle(context: Context, signInLauncher: CredentialSignInLauncher, dialogHost: DialogHost) {
        when (this) {
            ShowLoading -> Unit
            is LoadUrl -> context.findActivity().window.decorView
                .findViewWithTag<WebView>(ONBOARDING_WEB_VIEW_TAG)?.loadUrl(url)
            is OpenUrl -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            is LaunchGoogleAuth -> signInLauncher.launch(request)
            Close -> context.findActivity().finish()
        }
    }
}
