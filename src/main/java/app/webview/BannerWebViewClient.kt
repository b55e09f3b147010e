/*
 * Drives a banner WebView by serving bundled assets, sending allowed links to the onAction
 * callback, and reporting load and error outcomes. onPageFinished reports the banner as loaded.
 * onReceivedError logs a failure and calls onError. shouldOverrideUrlLoading checks each URI with
 * the router and passes its parsed result to onAction. shouldInterceptRequest answers /assets/
 * requests from the app's assets.
 */
package app.webview

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewAssetLoader
import androidx.webkit.WebViewClientCompat
import app.constraints.ConstraintControllers
import app.logging.LogSink

class BannerWebViewClient(
    context: Context,
    private val onAction: (Any?) -> Any?,
    private val onBannerLoaded: () -> Any?,
    private val onError: () -> Any?,
) : WebViewClientCompat() {

    private val urlRouter = ConstraintControllers()

    /**
     * onPageFinished can fire repeatedly, for example on redirects or later navigations, so this
     * flag makes onBannerLoaded run only the first time for each client instance.
     */
    private var pageLoaded = false

    private val assetLoader = WebViewAssetLoader.Builder()
        .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(context))
        .build()

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (!pageLoaded) {
            pageLoaded = true
            onBannerLoaded()
        }
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceErrorCompat) {
        super.onReceivedError(view, request, error)

        // Host lookup failures (-2) are not reported as errors
        if (error.errorCode != -2) {
            LogSink.forwardArgsW(msg = "description=${error.description} errorCode=${error.errorCode}")
            onError()
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // Throws if the request carries no URL.
        val uri = request.url!!

        // Returning true stops the WebView from loading an allowed URI itself. Any other URI gets
        // the default handling.
        return if (urlRouter.isAllowedUri(uri)) {
            onAction(urlRouter.parseDeepLink(uri))
            true
        } else {
            super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * The loader returns null for paths outside /assets/, and the WebView then fetches those
     * requests normally.
     */
    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest
    ): WebResourceResponse? =
        assetLoader.shouldInterceptRequest(request.url)
}
