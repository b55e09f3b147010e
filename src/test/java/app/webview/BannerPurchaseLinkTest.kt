package app.webview

import android.app.Application
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.screen4.AppLoaderRunner
import app.ui.action.Action
import app.ui.action.PurchaseWebAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Buy subscription, the banner page's side: a purchase link the page opens becomes the banner's
 * PurchaseWebAction for the product it names (which BannerViewModel hands to the billing); a plain web link is
 * left to the WebView.
 */
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
class BannerPurchaseLinkTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun purchaseLinkBecomesThePurchaseOfItsProductAndWebLinksLoad() {
        val actions = mutableListOf<Any?>()
        val client = BannerWebViewClient(context, { actions += it }, {}, {})
        val view = WebView(context)

        assertTrue(client.shouldOverrideUrlLoading(view, request("appscheme://purchase/onskin.android.sub.1w_5")))
        assertTrue(client.shouldOverrideUrlLoading(view, request("appscheme://close")))
        assertFalse(client.shouldOverrideUrlLoading(view, request("https://shop.example/purchase/1")))

        assertEquals(listOf<Any?>(PurchaseWebAction("onskin.android.sub.1w_5"), Action.CLOSE_WITHOUT_PURCHASE), actions)
    }
}
