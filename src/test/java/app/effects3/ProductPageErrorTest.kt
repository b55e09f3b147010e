package app.effects3

import android.content.Intent
import android.net.Uri
import androidx.work.impl.WorkManagerImpl
import app.community.releaseStaleUiDispatcher
import app.screen4.AppLoaderRunner
import host.startAppWithLink
import host.tapShown
import host.waitShown
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/**
 * The product page's failed load from the app's start, the product handed as a deep link.
 */
@RunWith(AppLoaderRunner::class)
class ProductPageErrorTest {
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    /**
     * An unknown product (99999) can't be loaded: the error sheet, whose "Try again" loads it again (a new request;
     * it fails again: the sheet is back); back closes the sheet without a load, a second back returns to Home, where
     * a link opens a known product.
     */
    @Test
    fun anUnknownProductsSheetTriesAgainOnItsButtonAndClosesOnBack() {
        releaseStaleUiDispatcher()
        val controller = startAppWithLink("https://app.example/product/99999")
        fun loads() = server.requested.count { it.endsWith("/products/99999") }
        waitShown("Something went wrong")
        val before = loads()
        tapShown("Try again")
        val deadline = System.currentTimeMillis() + 30_000
        while (loads() == before && System.currentTimeMillis() < deadline) host.idle()
        assertTrue(loads() > before)
        waitShown("Something went wrong")
        repeat(100) { host.idle() }
        val shown = loads()
        controller.get().onBackPressedDispatcher.onBackPressed()
        waitShown("Something went wrong", false)
        repeat(100) { host.idle() }
        assertEquals(shown, loads())
        controller.get().onBackPressedDispatcher.onBackPressed()
        waitShown("Popular scans")
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/product/101")))
        waitShown("Hydra Boost Day Cream")
        controller.pause().stop().destroy()
    }
}
