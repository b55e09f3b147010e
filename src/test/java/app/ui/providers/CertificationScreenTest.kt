package app.ui.providers

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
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
 * Certifications from the app's start, each page opened by a deep link from Home: product 102 (Clearwave, none)
 * shows no certifications; 104 (Helios: reef safe) and 101 (Aurelle: vegan, cruelty free) show each certification's icon
 * (the page's load syncs all_certifications from brands/certs), the brand's described by its name; a tap opens the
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
    fun theProductsCertificationsMarkTheBrandsAndOpenTheCertificationsSheet() {
        releaseStaleUiDispatcher()
        val controller = startAppWithLink("https://app.example/product/102")
        rule.waitFor(hasText("A foaming gel for oily skin."))
        rule.onNodeWithText("Certifications").assertDoesNotExist()
        for ((id, brand, held) in listOf(Triple(104, "Helios", 1), Triple(101, "Aurelle", 2))) {
            controller.get().onBackPressedDispatcher.onBackPressed()
            rule.waitFor(hasText("Popular scans"))
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/product/$id")))
            rule.waitFor(hasContentDescription(brand))
            rule.onAllNodesWithContentDescription(brand, useUnmergedTree = true).assertCountEquals(held)
        }
        rule.onNodeWithText("Certifications").performClick()
        rule.waitFor(hasText("Contains no ingredients of animal origin."))
        rule.onNodeWithText("Reef safe").assertExists()
        controller.pause().stop().destroy()
    }
}
