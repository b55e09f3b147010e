package app.screen2

import android.Manifest
import android.content.Context
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelStoreOwner
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import app.community.releaseStaleUiDispatcher
import app.di.AppComponent
import app.screen4.AppLoaderRunner
import app.ui5.ScanScreen
import app.ui5.ScanViewModel
import app.user.LoggedIn
import barcode2.BarcodeResult
import barcode2.TintSpec
import cafe.adriel.voyager.androidx.AndroidScreenLifecycleOwner
import com.cyridex.cosmetics.OnSkinApplication
import com.cyridex.cosmetics.presentation.MainActivity
import domain.UserRepository
import java.time.Duration
import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import recognition.text.CameraType
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import stubs.backend.BackendServer

/**
 * The submit flow's start in the launched app: the scanner reads a barcode the backend does not know; the "barcode not found"
 * sheet's "Add product", for a user who is not signed in, shows the sign-in dialog in its place, and signed in there
 * (Google, the local account), the submit page opens.
 */
@RunWith(AppLoaderRunner::class)
class SubmitMissingProductTest {
    @get:Rule val rule = createEmptyComposeRule()

    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }
    private val app = ApplicationProvider.getApplicationContext<OnSkinApplication>()

    @After
    fun stop() {
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    private fun waitUntil(condition: () -> Boolean) = rule.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        condition()
    }

    private fun waitFor(text: String) = waitUntil { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun anUnknownBarcodesAddProductSignsInThenOpensTheSubmitPage() {
        releaseStaleUiDispatcher()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setExecutor(Executor { it.run() }).build()))
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Robolectric's framework Credential Manager answers no request: without it, Credential Manager asks the provider
        // the manifest names, the local account's stand-in.
        Shadow.extract<ShadowContextImpl>(app.baseContext).removeSystemService(Context.CREDENTIAL_SERVICE)
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        waitFor("Popular scans")

        // The bottom bar's camera action (no tab role) opens the barcode scanner.
        rule.onNode(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role) and
            hasAnySibling(hasText(app.getString(R.string.community_tab_title)))).performClick()
        // The scanner's view model, in its screen's store; no camera frame decodes here, so its engine is handed the barcode.
        val store = (AndroidScreenLifecycleOwner.get(ScanScreen(CameraType.BARCODE)) as ViewModelStoreOwner).viewModelStore
        waitUntil { store.keys().any { it.endsWith(ScanViewModel::class.java.name) } }
        val scanner = store[store.keys().first { it.endsWith(ScanViewModel::class.java.name) }] as ScanViewModel
        runBlocking {
            scanner.recognitionInteractor.resumeRecognition()
            scanner.recognitionInteractor.onBarcodeDetected(BarcodeResult(TintSpec.EAN_13, "1234567890128"))
        }

        waitFor("Add product")
        rule.onNodeWithText("Add product").performClick()
        waitFor("Continue with Google")
        rule.onNodeWithText("Continue with Google").performClick()
        waitFor(app.getString(R.string.submit_product_basic_information_toolbar))
        val user = runBlocking { ((app.generatedComponent() as AppComponent).userRepositoryProvider.get() as UserRepository).getCurrentUser() }
        assertTrue(user is LoggedIn)
        controller.pause().stop().destroy()
    }
}
