/*
 * Launches the main activity under the app's test runner and drives its Compose UI by matching
 * text and content descriptions. Every wait also advances the main looper, because UI work is
 * posted there and only runs when the test runs it. A backend server is started for each test
 * instance, and its address is put in a system property. After the test the server is stopped and
 * the property cleared, along with the WorkManager delegate the test installs. The camera is
 * skipped: the barcode is passed straight to the ScanViewModel the scan screen registered. The
 * heart's database write is awaited before any navigation back.
 */
package app.ingredient.state

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.room.RoomDatabase
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import app.community.releaseStaleUiDispatcher
import app.di.AppComponent
import app.screen4.AppLoaderRunner
import app.ui5.ScanScreen
import app.ui5.ScanViewModel
import barcode2.BarcodeResult
import barcode2.TintSpec
import cafe.adriel.voyager.androidx.AndroidScreenLifecycleOwner
import com.cyridex.cosmetics.OnSkinApplication
import com.cyridex.cosmetics.presentation.MainActivity
import java.time.Duration
import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import recognition.text.CameraType
import stubs.backend.BackendServer

/**
 * From the launched app: the History tab's "Scan product" opens the scanner; a barcode it reads (handed to the
 * screen's recognition engine as its camera analyzer hands one) opens the product, whose heart is tapped. Back on the
 * History tab the scanned product is listed; swiped away it comes back on Undo; under Favorites it is listed too.
 */
@RunWith(AppLoaderRunner::class)
class HistoryAfterScanTest {
    /**
     * An empty rule launches no activity; the test builds its own with Robolectric, and the rule
     * is used only to find nodes and to wait.
     */
    @get:Rule val rule = createEmptyComposeRule()

    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        // This clears the synchronous WorkManager installed by the test, so it does not outlive
        // this test.
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    /**
     * The looper's clock is moved on 50 ms, so posted and short-delayed tasks run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Each poll runs pending main-looper work before it searches the semantics tree, for up to 30
     * seconds.
     */
    private fun waitFor(text: String) = rule.waitUntil(30_000) {
        idle()
        rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun aScannedAndHeartedProductIsInTheHistoryAndItsFavourites() {
        releaseStaleUiDispatcher()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The CAMERA permission is granted on the application before the scanner screen is opened.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The executor runs each task at once on the calling thread, so any work the app enqueues
        // finishes before enqueue returns.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setExecutor(Executor { it.run() }).build()))
        // The app's launch intent is used, and setup() takes the activity through create, start
        // and resume.
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        waitFor("Popular scans")
        rule.onNodeWithText("History").performClick()
        waitFor("Scan your first product")
        rule.onNodeWithText("Scan product").performClick()
        waitFor("Scan the product barcode")

        // The camera's barcode reading, as the scan screen's analyzer hands it to the screen's engine.
        val owner = AndroidScreenLifecycleOwner.get(ScanScreen(CameraType.BARCODE)) as ViewModelStoreOwner
        // The factory overrides nothing, so this lookup depends on the scan screen's store already
        // holding its ScanViewModel.
        val scan = ViewModelProvider.create(owner.viewModelStore, object : ViewModelProvider.Factory {})[ScanViewModel::class]
        // onBarcodeDetected suspends, so runBlocking waits until the engine has handled the
        // reading.
        runBlocking { scan.recognitionInteractor.onBarcodeDetected(BarcodeResult(TintSpec.EAN_13, "4006381333931")) }
        // The node described as Favorites is the product page's heart; once it is present, the
        // product page has opened.
        rule.waitUntil(30_000) { idle(); rule.onAllNodes(hasContentDescription("Favorites")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasContentDescription("Favorites")).performClick()
        // the heart's write (on the IO dispatcher) lands before the page is left
        val db = ((app as OnSkinApplication).generatedComponent() as AppComponent).onSkinDatabaseProvider.get() as RoomDatabase
        // This polls the favourites table until it holds exactly one row, so the write is
        // committed before the page is left.
        rule.waitUntil(30_000) { idle(); db.openHelper.readableDatabase.query("SELECT * FROM product_favorite").use { it.count } == 1 }

        // This presses back, and lets 500 ms pass, until the product's name and the Favorites tab
        // text are both on screen. It returns true before pressing back when they already are, so
        // it never goes back past the History tab.
        rule.waitUntil(30_000) {
            if (rule.onAllNodes(hasText("Hydra Boost Day Cream")).fetchSemanticsNodes().isNotEmpty() &&
                rule.onAllNodes(hasText("Favorites")).fetchSemanticsNodes().isNotEmpty()) return@waitUntil true
            controller.get().onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            false
        }
        // Swiping the row left removes it and shows the Undo snackbar.
        rule.onNodeWithText("Hydra Boost Day Cream").performTouchInput { swipeLeft() }
        waitFor("Undo")
        rule.onNodeWithText("Undo").performClick()
        waitFor("Hydra Boost Day Cream")

        rule.onNodeWithText("Favorites").performClick()
        // The product was also listed under History, so checking its name alone could pass before
        // the switch. The wait first requires the Favorites segment to be selected.
        rule.waitUntil(30_000) { idle(); rule.onAllNodes(isSelected() and hasText("Favorites")).fetchSemanticsNodes().isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitFor("Hydra Boost Day Cream")
        // The activity is taken through pause, stop and destroy so its lifecycle ends inside the
        // test.
        controller.pause().stop().destroy()
    }
}
