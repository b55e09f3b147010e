package app.effects3

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.work.impl.WorkManagerImpl
import app.community.releaseStaleUiDispatcher
import app.screen4.AppLoaderRunner
import host.startAppWithLink
import host.waitFor
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/**
 * The product page's own states from the app's start, the product handed as a deep link.
 */
@RunWith(AppLoaderRunner::class)
class ProductPageStatesTest {
    @get:Rule val rule = createEmptyComposeRule()

    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    /** A product that is not a cosmetic (110) says so in place of a safety score. */
    @Test
    fun aNonCosmeticProductSaysSo() {
        releaseStaleUiDispatcher()
        val controller = startAppWithLink("https://app.example/product/110")
        rule.waitFor(hasText("Not a cosmetic product"))
        controller.pause().stop().destroy()
    }
}
