/*
 * Composes the registered SubmitProductCameraScreen on a Robolectric MainActivity, inside
 * DialogHost and Voyager's Navigator. The backend server's URL is set in api.base.url before
 * anything reads it. The test waits for a node described "Take photo" to appear. Inside the wait
 * it advances the main looper by hand, so posted work and recompositions actually run.
 */
package app.callbacks

import android.app.Application
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.community.releaseStaleUiDispatcher
import app.dialog.DialogHost
import app.di.AppComponent
import app.navigation5.SubmitProductCameraScreen
import app.scan.ScanViewModel
import app.screen4.AppLoaderRunner
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator
import com.cyridex.cosmetics.OnSkinApplication
import com.cyridex.cosmetics.presentation.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import product2.DefaultModel
import stubs.backend.BackendServer

/**
 * The submit flow's camera step as the app registers it, its view model made by its Hilt assisted factory:
 * it composes, its dialogs resolved, with the camera's preview and its shutter.
 */
@RunWith(AppLoaderRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraStepScreenTest {
    /**
     * The empty rule starts no activity of its own; the test builds the activity and sets its
     * content itself.
     */
    @get:Rule val rule = createEmptyComposeRule()

    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        // Clears any WorkManager delegate still set, so later tests do not get this test's
        // instance.
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    @Test
    fun theCameraStepComposesWithItsShutter() {
        releaseStaleUiDispatcher()
        val context = ApplicationProvider.getApplicationContext<OnSkinApplication>()
        // WorkManager.initialize throws if it has already run in this process, hence the check.
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        val submit = (context.generatedComponent() as AppComponent).submitProductInteractorProvider.get() as ScanViewModel
        // Clearing brandName, which the crop step fills with the front photo, makes the step start
        // from the front of the product.
        submit.brandName.value = null
        // Only create() runs here: setContent has to happen after create and before the activity
        // is started and shown.
        val controller = Robolectric.buildActivity(MainActivity::class.java, (context as Application).packageManager.getLaunchIntentForPackage(context.packageName)).create()
        controller.get().setContent {
            DialogHost {
                // The registry resolves the screen registered for the camera destination, rather
                // than one built directly.
                Navigator(ScreenRegistry.get(SubmitProductCameraScreen(DefaultModel))) { CurrentScreen() }
            }
        }
        controller.start().resume().visible()
        // waitUntil polls for up to 30 s. Each poll idles the main looper 50 ms before checking
        // the semantics tree for the shutter.
        rule.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            rule.onAllNodes(hasContentDescription("Take photo")).fetchSemanticsNodes().isNotEmpty()
        }
        // Tears the activity down so its composition and observers do not outlive the test.
        controller.pause().stop().destroy()
    }
}
