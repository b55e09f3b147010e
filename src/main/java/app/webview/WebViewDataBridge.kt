/*
 * Exposes onInjectData to page JavaScript and forwards each string unchanged to the callback.
 */
package app.webview

import android.webkit.JavascriptInterface

class WebViewDataBridge(
    private val onWebViewInjectData: (Any?) -> Any?,
) {

    @JavascriptInterface
    fun onInjectData(data: String) {
        onWebViewInjectData(data)
    }
}
