package app.ui.providers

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
 * Certifications (job 21) from the app's start: product 101's page (a deep link; its brand holds vegan and cruelty
 * free) shows the certifications (the page's load syncs all_certifications from brands/certs), and a tap opens the
 * certifications sheet (the destination the app registers), which lists them with their descriptions.
 */
@RunWith(AppLoaderRunner::class)
class CertificationScreenTest {
    @get:Rule val rule = createEmptyComposeRule()

    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    @Test
    fun theProductsCertificationsOpenTheCertificationsSheet() {
        releaseStaleUiDispatcher()
        val controller = startAppWithLink("https://app.example/product/101")
        rule.waitFor(hasText("Certifications (4)"))
        rule.onNodeWithText("Certifications (4)").performClick()
        rule.waitFor(hasText("Contains no ingredients of animal origin."))
        rule.onNodeWithText("Reef safe").assertExists()
        controller.pause().stop().destroy()
    }
}
