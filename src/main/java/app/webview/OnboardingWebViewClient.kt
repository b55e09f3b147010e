/*
 * Drives the onboarding WebView by serving bundled assets from /assets/ and sending
 * router-approved links, once parsed, to onAction. It signals onOnboardingLoaded after the first
 * finished page. Unlike the banner client, it does not report load errors.
 */
package app.webview

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.webkit.WebViewAssetLoader
import androidx.webkit.WebViewClientCompat
import app.constraints.ConstraintControllers

class OnboardingWebViewClient(
    context: Context,
    private val onAction: (Any?) -> Any?,
    private val onOnboardingLoaded: () -> Any?,
) : WebViewClientCompat() {

    private val urlRouter = ConstraintControllers()

    /**
     * Stops later onPageFinished calls, such as those from redirects, from signalling
     * onOnboardingLoaded again.
     */
    private var pageLoaded = false

    private val assetLoader = WebViewAssetLoader.Builder()
        .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(context))
        .build()

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (!pageLoaded) {
            pageLoaded = true
            onOnboardingLoaded()
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url!!

        // Returning true consumes an allowed URI, so the WebView never navigates to it.
        return if (urlRouter.isAllowedUri(uri)) {
            onAction(urlRouter.parseDeepLink(uri))
            true
        } else {
            super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * A null result for non-asset paths lets the WebView load the request itself.
     */
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? {
        return assetLoader.shouldInterceptRequest(request.url)
    }
}
