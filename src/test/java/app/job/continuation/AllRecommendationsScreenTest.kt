package app.job.continuation

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
 * All recommendations from the app's start: product 102's page (a deep link) has "See all", which lists its
 * recommendations (the backend's better products of its category); a tapped row opens that product's page.
 */
@RunWith(AppLoaderRunner::class)
class AllRecommendationsScreenTest {
    @get:Rule val rule = createEmptyComposeRule()

    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("api.base.url")
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun seeAllListsTheRecommendationsAndARowOpensItsProduct() {
        releaseStaleUiDispatcher()
        val controller = startAppWithLink("https://app.example/product/102")
        rule.waitFor(hasText("See all"))
        rule.onNodeWithText("See all").performClick()
        // The list's rows show each product's name on its own (the page's rows add the brand).
        rule.waitFor(hasText("Night Renewal Serum"))
        rule.onNodeWithText("Hydra Boost Day Cream").assertExists()
        rule.onNodeWithText("Night Renewal Serum").performClick()
        rule.waitFor(hasText("An overnight serum with retinol."))
        controller.pause().stop().destroy()
    }
}
