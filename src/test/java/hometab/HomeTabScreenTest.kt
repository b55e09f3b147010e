package hometab

import app.community.releaseStaleUiDispatcher
import android.app.Application
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import app.di.AppComponent
import app.dialog.DialogHost
import app.actions3.MysteryGameScreen
import app.product.scan.ProductScanViewModel
import app.screen4.AppLoaderRunner
import app.tasks2.ProductSyncRepository
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator
import com.cyridex.cosmetics.OnSkinApplication
import com.cyridex.cosmetics.presentation.MainActivity
import java.time.Duration
import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking
import navigation.HomeTabDestination
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * The Home tab (job 15) from the destination the tab host resolves (HomeTabDestination) in the main activity: the
 * stored popular products (what worker 64 keeps) show under their title, the stored mystery product's card shows,
 * and its "play now" opens the mystery game's intro (job 50).
 */
@RunWith(AppLoaderRunner::class)
class HomeTabScreenTest {
    @get:Rule val rule = createEmptyComposeRule()

    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    @Test
    fun theFeedShowsPopularProductsAndTheMysteryCardOpensTheGame() {
        releaseStaleUiDispatcher()
        val app = ApplicationProvider.getApplicationContext<Application>()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setExecutor(Executor { it.run() }).build()))
        val component = (app as OnSkinApplication).generatedComponent() as AppComponent
        val repository = (component.productScan as ProductScanViewModel).productRepository as ProductSyncRepository
        runBlocking {
            // What the popular fetch (worker 64) and the mystery fetch (worker 66) keep.
            val popular = repository.fetchProfile().getOrThrow()
            repository.saveProducts(popular)
            repository.upsertProducts(popular.map { product3.ProductId(it.productId) })
            repository.saveMysteryProduct(repository.fetchMysteryProduct().getOrThrow())
            repository.setMysteryProductAnswered(false)
        }

        var navigator: Navigator? = null
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).create()
        controller.get().setContent {
            DialogHost { Navigator(ScreenRegistry.get(HomeTabDestination)) { navigator = it; CurrentScreen() } }
        }
        controller.start().resume().visible()
        rule.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            rule.onAllNodes(hasText("Hydra Boost Day Cream")).fetchSemanticsNodes().isNotEmpty()
        }
        rule.onNodeWithText("Popular scans").assertExists()

        rule.onNodeWithText("Play now").performClick()
        rule.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            navigator?.lastItem is MysteryGameScreen
        }
        assertTrue(navigator!!.lastItem is MysteryGameScreen)
        controller.pause().stop().destroy()
    }
}
