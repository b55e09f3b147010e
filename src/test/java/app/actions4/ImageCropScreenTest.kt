/*
 * Runs the registered image crop screen inside MainActivity under a DialogHost and a Voyager
 * Navigator, with a stub backend answering the photo search. The test writes a one-colour PNG,
 * opens the crop screen for it as a gallery recognition, and waits until the confirm button is
 * enabled. It then clicks confirm and waits until the navigator's top screen is the result list.
 * Waits advance the paused main looper by 50ms per check, so posted work and coroutines run
 * between checks.
 */
package app.actions4

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.community.releaseStaleUiDispatcher
import app.dialog.DialogHost
import app.navigation.ImageResultScreen
import app.screen4.AppLoaderRunner
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator
import com.cyridex.cosmetics.OnSkinApplication
import com.cyridex.cosmetics.presentation.MainActivity
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import product2.RecognitionFromGallery
import stubs.backend.BackendServer

/**
 * The image crop screen as the app registers it, its view model made by its Hilt assisted factory: the
 * photo's crop confirmed, the photo search's result list replaces it.
 */
@RunWith(AppLoaderRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageCropScreenTest {
    /**
     * An empty compose rule lets the test supply its own activity, which setContent then fills.
     */
    @get:Rule val rule = createEmptyComposeRule()

    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    /** The submit flow's camera, which the crop screen resolves for a further photo (its screen is the submit flow's). */
    private object Camera : Screen {
        /**
         * Nothing is drawn here; the screen only has to resolve.
         */
        @Composable override fun Content() = Unit
    }

    @After
    fun stop() {
        // This clears the WorkManager instance initialized below, so later tests initialize their
        // own.
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    @Test
    fun aConfirmedCropOpensItsSearchsResults() {
        releaseStaleUiDispatcher()
        val context = ApplicationProvider.getApplicationContext<OnSkinApplication>()
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        // The lookup fails while no factory is registered for the camera screen, so this registers
        // only then and keeps any factory registered earlier in the process.
        if (runCatching { ScreenRegistry.get(app.navigation5.SubmitProductCameraScreen(product2.DefaultModel)) }.isFailure) {
            ScreenRegistry.register<app.navigation5.SubmitProductCameraScreen> { Camera }
        }
        // A 64x64 PNG in one colour, written at quality 100 into the cache directory.
        val photo = File(context.cacheDir, "crop.png").apply {
            outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.parseColor("#8ecae6")) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        var navigator: Navigator? = null
        // Only created at first, so the content can be set before the activity starts.
        val controller = Robolectric.buildActivity(MainActivity::class.java, (context as Application).packageManager.getLaunchIntentForPackage(context.packageName)).create()
        controller.get().setContent {
            DialogHost {
                // The navigator is captured here so that the second wait can read its top screen.
                Navigator(ScreenRegistry.get(app.navigation5.ImageCropScreen(RecognitionFromGallery(photo.path)))) { navigator = it; CurrentScreen() }
            }
        }
        // Starting, resuming and showing the activity lets Compose lay out and draw the crop
        // screen.
        controller.start().resume().visible()
        // the confirm button is enabled once the photo is loaded
        rule.waitUntil(30_000) {
            // Each check first moves the looper on by 50ms, because nothing runs on it otherwise.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Any node tagged "crop_confirm" that is also enabled ends the wait.
            rule.onAllNodes(hasTestTag("crop_confirm") and isEnabled()).fetchSemanticsNodes().isNotEmpty()
        }
        rule.onNodeWithTag("crop_confirm").performClick()
        rule.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The wait ends once the navigator's top screen is the result screen; until the
            // navigator is captured, the check stays false.
            navigator?.lastItem is ImageResultScreen
        }
        // The activity is taken down so that it does not outlive the test.
        controller.pause().stop().destroy()
    }
}
