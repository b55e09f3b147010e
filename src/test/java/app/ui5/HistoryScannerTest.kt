package app.ui5

import app.community.releaseStaleUiDispatcher
import android.app.Application
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.dialog.DialogHost
import app.navigation5.RecognitionCameraScreen
import app.screen4.AppLoaderRunner
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.navigator.Navigator
import com.cyridex.cosmetics.presentation.MainActivity
import navigation.HistoryTabDestination
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import recognition.text.CameraType
import stubs.backend.BackendServer

/**
 * The History tab as the app registers it composes now that the barcode scanner it resolves
 * (ScannerScreen(PRODUCT)) is registered: with nothing scanned yet it asks for a first product. The scanner
 * opens from the manual search's destination, RecognitionCameraScreen, with no camera to bind here.
 */
@RunWith(AppLoaderRunner::class)
class HistoryScannerTest {
    @get:Rule val rule = createEmptyComposeRule()

    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    @Test
    fun theHistoryTabComposesWithItsScanButton() {
        releaseStaleUiDispatcher()
        val app = ApplicationProvider.getApplicationContext<Application>()
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).create()
        // The activity's own host is replaced: the History tab under a dialog host, as the tab host shows it.
        controller.get().setContent { DialogHost { Navigator(ScreenRegistry.get(HistoryTabDestination)) } }
        controller.start().resume().visible()
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Scan your first product")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Scan product").assertExists()
        // Its compose root would stay registered with the compose test tools for the tests after this one.
        controller.pause().stop().destroy()
    }

    @Test
    fun theScannerOpensFromTheManualSearchsDestination() {
        releaseStaleUiDispatcher()
        val app = ApplicationProvider.getApplicationContext<Application>()
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).create()
        controller.get().setContent {
            DialogHost { Navigator(ScreenRegistry.get(RecognitionCameraScreen(CameraType.BARCODE))) }
        }
        controller.start().resume().visible()
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Scan the product barcode")).fetchSemanticsNodes().isNotEmpty() }
        controller.pause().stop().destroy()
    }
}
