package app.effects3

import androidx.work.impl.WorkManagerImpl
import app.community.releaseStaleUiDispatcher
import app.screen4.AppLoaderRunner
import host.startAppWithLink
import host.tapShown
import host.waitShown
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/**
 * The product page's failed load (jobs 16, 9) from the app's start, the product handed as a deep link.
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

    /** An unknown product (99999) can't be loaded: the error sheet, whose "Try again" loads it again (it fails again: the sheet is back). */
    @Test
    fun anUnknownProductShowsTheErrorSheetWhichTriesAgain() {
        releaseStaleUiDispatcher()
        val controller = startAppWithLink("https://app.example/product/99999")
        waitShown("Something went wrong")
        tapShown("Try again")
        repeat(300) { host.idle() }
        waitShown("Something went wrong")
        controller.pause().stop().destroy()
    }
}
