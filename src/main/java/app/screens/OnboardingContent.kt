package app.screens

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import app.auth.actions.AuthAction
import app.auth.actions.AuthState
import app.auth.actions.OnWebCallbackAction
import app.ui.action.Action
import app.ui.action.LoadOnboardingPage
import app.ui.action.ReceivedInjectData
import app.webview.OnboardingWebViewClient
import app.webview.WebViewDataBridge
import androidx.compose.ui.viewinterop.AndroidView

/** The tag of the web onboarding's WebView, by which its page effects find it. */
const val ONBOARDING_WEB_VIEW_TAG = "onboarding_web_view"

/**
 * The web onboarding: its HTML page (asked for with LoadOnboardingPage when the screen first shows) in a WebView
 * whose app links and injected data go to [onAction] as web callbacks; the state's [AuthState.urlToLoad] (a script
 * for the page, such as the sign-in outcome) is loaded into it once each time it changes.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun OnboardingContent(state: AuthState, onAction: (AuthAction) -> Unit) {
    val onWebCallback: (Any?) -> Any? = { onAction(OnWebCallbackAction(it as Action)) }
    val loadedUrl = remember { arrayOfNulls<String>(1) }
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                tag = ONBOARDING_WEB_VIEW_TAG
                layoutParams = ViewGroup.LayoutParams(-1, -1)
                webViewClient = OnboardingWebViewClient(context, onWebCallback) { }
                addJavascriptInterface(WebViewDataBridge { onWebCallback(ReceivedInjectData(it as String)) }, "WebViewDataInterface")
                settings.javaScriptEnabled = true
                settings.textZoom = 100
                settings.allowFileAccessFromFileURLs = false
            }
        },
        update = { view ->
            val url = state.urlToLoad
            if (url != null && loadedUrl[0] != url) {
                loadedUrl[0] = url
                view.loadUrl(url)
            }
        },
    )
    LaunchedEffect(Unit) { onWebCallback(LoadOnboardingPage) }
}
