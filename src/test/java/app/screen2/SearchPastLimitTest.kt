package app.screen2

import androidx.work.impl.WorkManagerImpl
import app.community.releaseStaleUiDispatcher
import app.screen4.AppLoaderRunner
import host.startApp
import host.tapShown
import host.typeTagged
import host.waitShown
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/**
 * From the app's start: a manual search past the backend stand-in's free daily limit (0 here) fails
 * with 429; the search shows its message (ShowMessage: the error dialog) and no loading indicator that never ends,
 * and once the limit is lifted the dialog's "Try again" and the next query list their products.
 */
@RunWith(AppLoaderRunner::class)
class SearchPastLimitTest {
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    @Test
    fun aSearchPastTheLimitShowsItsMessageAndTheNextQueryRuns() {
        releaseStaleUiDispatcher()
        server.api.freeDailyLimit = 0
        val controller = startApp()
        waitShown("Popular scans")
        tapShown("Search")
        waitShown("Back")
        typeTagged("manual_search_field", "serum")
        waitShown("Something went wrong")
        server.api.freeDailyLimit = 20
        tapShown("Try again")
        waitShown("Night Renewal Serum")
        typeTagged("manual_search_field", "cream")
        waitShown("Hydra Boost Day Cream")
        controller.pause().stop().destroy()
    }
}
