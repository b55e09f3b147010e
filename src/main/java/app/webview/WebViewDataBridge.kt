package app.webview

import android.webkit.JavascriptInterface
import app.ui.ActionDispatcher

class WebViewDataBridge(
    private val onWebViewInjectData: ActionDispatcher,
) {

    /**
     * Called from page JavaScript on a WebView thread, not the main thread.
     */
    @JavascriptInterface
    fun onInjectData(data: String) {
        onWebViewInjectData(data)
    }
}
