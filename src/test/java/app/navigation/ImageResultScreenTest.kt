package app.navigation

import app.community.releaseStaleUiDispatcher
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.barcode.ImageSearchUseCase
import app.di.AppComponent
import app.dialog.DialogHost
import app.screen4.AppLoaderRunner
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator
import com.cyridex.cosmetics.OnSkinApplication
import com.cyridex.cosmetics.presentation.MainActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer

/**
 * The photo search's result screen as the app registers it: a stored search's product is listed, and its
 * click opens the product's page.
 */
@RunWith(AppLoaderRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageResultScreenTest {
    @get:Rule val rule = createEmptyComposeRule()

    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        // WorkManager is one per process: clearing the delegate lets the next test initialize it
        // again.
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    @Test
    fun aListedProductOpensItsPage() {
        releaseStaleUiDispatcher()
        val context = ApplicationProvider.getApplicationContext<OnSkinApplication>()
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        val photo = File(context.cacheDir, "photo.png").apply {
            outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.parseColor("#8ecae6")) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Runs blocking so the search id exists before the screen is built; the !! fails the test
        // when the search returns null.
        val search = runBlocking {
            ((context.generatedComponent() as AppComponent).imageSearchProvider.get() as ImageSearchUseCase).searchByImage(photo.path)!!
        }
        var navigator: Navigator? = null
        // Only create is called here, so setContent can replace the activity's content before
        // start and resume.
        val controller = Robolectric.buildActivity(MainActivity::class.java, (context as Application).packageManager.getLaunchIntentForPackage(context.packageName)).create()
        controller.get().setContent {
            DialogHost {
                // The registry turns the app.navigation5 key into the screen the app registers;
                // the captured navigator holds that screen's stack.
                Navigator(ScreenRegistry.get(app.navigation5.ImageResultScreen(search.searchId))) { navigator = it; CurrentScreen() }
            }
        }
        controller.start().resume().visible()
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Hydra Boost Day Cream")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Hydra Boost Day Cream").performClick()
        // The main looper's clock moves on, as a device's does, while the product is looked up and logged.
        rule.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            navigator?.lastItem is app.effects3.ProductDetailsScreen
        }
        // The result screen stays at the bottom of the stack, under the opened product page.
        assertTrue(navigator!!.items.first() is ImageResultScreen)
        controller.pause().stop().destroy()
    }
}
