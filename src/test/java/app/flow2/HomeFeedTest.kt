package app.flow2

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import app.di.AppComponent
import app.di.SwitchingProvider
import app.explore.ExploreState
import app.explore.OnExploreItemClick
import app.explore.PremiumPrompt
import app.explore.ShowError
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities
import app.explore.MysteryResultReceived
import app.explore.OnMysteryProductPlayButtonClick
import app.explore.OnProductItemClick
import app.explore.OpenMysteryProductDescription
import app.explore.OpenProductDetails
import app.explore.ReloadPopular
import app.favorite.model.UvSunScreenProductUi
import app.product.scan.ProductScanViewModel
import app.screen4.AppLoaderRunner
import app.skinhelper3.MysteryResult
import app.tasks2.ProductSyncRepository
import com.cyridex.cosmetics.OnSkinApplication
import explore.ExploreToast
import java.time.Duration
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import product.ui.LoadedProductUi
import product.ui.LoadingProductUi
import stubs.backend.BackendServer

/**
 * The home feed through its view model as the app's graph builds it: the popular products come from the
 * popular fetch (worker 64) against the backend stand-in into the store and from there into the feed, and a card
 * opens its product; the mystery product's card follows the stored mystery product and the game's "ended" flag,
 * play now opens the game's intro, and a premium win handed back shows its toast for a while.
 */
@RunWith(AppLoaderRunner::class)
class HomeFeedTest {
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }
    private val context = ApplicationProvider.getApplicationContext<OnSkinApplication>()

    @Before
    fun workManager() {
        // As the app's start sets it up; the work runs as soon as it is enqueued.
        androidx.work.impl.WorkManagerImpl.setDelegate(
            androidx.work.impl.WorkManagerImpl(context, Configuration.Builder().setExecutor(Executor { it.run() }).build()),
        )
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("api.base.url")
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
    }

    private val effects = mutableListOf<Any>()

    private fun homeFeed(): ProductViewModel {
        val component = context.generatedComponent() as AppComponent
        val viewModel = SwitchingProvider(component, AppComponent.HOME_FEED_VIEW_MODEL_ID).get() as ProductViewModel
        CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.effects.collect { effects += it } }
        return viewModel
    }

    private fun repository(): ProductSyncRepository {
        val component = context.generatedComponent() as AppComponent
        return (component.productScan as ProductScanViewModel).productRepository as ProductSyncRepository
    }

    private fun nextEffect(): Any {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (effects.isNotEmpty()) return effects.removeAt(0)
            Thread.sleep(20)
        }
        throw AssertionError("no effect")
    }

    private fun ProductViewModel.awaitState(done: (ExploreState) -> Boolean): ExploreState {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(state.value)) return state.value
            Thread.sleep(20)
        }
        throw AssertionError("state never settled: ${state.value}")
    }

    @Test
    fun popularProductsComeFromTheBackendAndOpenTheirProduct() {
        val viewModel = homeFeed()
        assertEquals(7, viewModel.state.value.popularProducts.count { (it as UvSunScreenProductUi).item is LoadingProductUi })

        viewModel.onAction(ReloadPopular)
        val loaded = viewModel.awaitState { state ->
            state.popularProducts.isNotEmpty() && state.popularProducts.all { (it as UvSunScreenProductUi).item is LoadedProductUi }
        }.popularProducts.map { (it as UvSunScreenProductUi).item as LoadedProductUi }
        // The seven newest popular ids of the store; the drink the backend marks as no cosmetic is not among them.
        assertEquals(7, loaded.size)
        assertTrue(loaded.none { it.productName == "Citrus Fizz Lemonade" })

        viewModel.onAction(OnProductItemClick(loaded.first().productId.value))
        assertEquals(OpenProductDetails(loaded.first().productId.value), nextEffect())
    }

    @Test
    fun theMysteryCardFollowsTheStoredGameAndAPremiumWinShowsItsToast() {
        val viewModel = homeFeed()
        val repository = repository()
        runBlocking {
            // What the mystery fetch (worker 66) keeps: the backend's current mystery product, its game not ended.
            repository.saveMysteryProduct(repository.fetchMysteryProduct().getOrThrow())
            repository.setMysteryProductAnswered(false)
        }
        val open = viewModel.awaitState { it.mysteryProduct != null && !it.isMysteryProductAnswered }
        assertEquals("mystery-2024-06", open.mysteryProduct!!.mysteryProductKey)

        viewModel.onAction(OnMysteryProductPlayButtonClick(false))
        assertEquals(OpenMysteryProductDescription.INSTANCE, nextEffect())

        runBlocking { repository.setMysteryProductAnswered(true) }
        viewModel.awaitState { it.isMysteryProductAnswered }

        viewModel.onAction(MysteryResultReceived(MysteryResult.WIN_PREMIUM))
        viewModel.awaitState { it.toast == ExploreToast.MYSTERY_PRODUCT_TOAST }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        viewModel.awaitState { it.toast == null }
    }

    /** The feed's premium entry: offline it shows the error; online, a user who isn't premium (no store: unpaid) is
     * offered the paywall. */
    @Test
    fun thePremiumEntryShowsTheErrorOfflineAndThePaywallToAnUnpaidUser() {
        val viewModel = homeFeed()
        fun online(internet: Boolean) {
            val manager = context.getSystemService(ConnectivityManager::class.java)!!
            val capabilities = ShadowNetworkCapabilities.newInstance()
            if (internet) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        }
        online(false)
        viewModel.onAction(OnExploreItemClick)
        assertTrue(nextEffect() is ShowError)

        online(true)
        viewModel.onAction(OnExploreItemClick)
        assertEquals(PremiumPrompt, nextEffect())
    }
}
