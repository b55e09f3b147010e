package app.resume2

import app.screen4.AppLoaderRunner
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import app.di.AppComponent
import app.di.SwitchingProvider
import app.favorite.model.FavoriteStatus
import app.favorite.model.UvSunScreenProductUi
import app.product3.OnProductActionItemClick
import app.product3.OnProductItemClick
import app.product3.OnTipsClick
import app.product3.OpenProductDetails
import app.product3.ShowTipsDialog
import com.cyridex.cosmetics.OnSkinApplication
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import product.ui.LoadedProductUi
import product.ui.LoadingProductUi
import product3.ProductId
import stubs.backend.BackendServer

/**
 * Sunscreen picks through the view model as its screen drives it, as the app's graph builds it: the list starts as
 * loading cards, the refresh runs the sunscreen fetch (worker 58) against the backend stand-in and the stored
 * sunscreens replace them; a card opens its product, the tips button the tips dialog, the heart adds a favourite.
 */
@RunWith(AppLoaderRunner::class)
class SunscreenPicksTest {
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }
    private val context = ApplicationProvider.getApplicationContext<OnSkinApplication>()

    @Before
    fun workManager() {
        // As the app's start sets it up (App Startup is not run here), on this test's application (initialize would
        // hand back an instance an earlier test made on its own); the work runs as soon as it is enqueued.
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

    /** The next effect, once the view model's work (on the IO dispatcher, then the main looper) has sent it. */
    private fun nextEffect(): Any {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (effects.isNotEmpty()) return effects.removeAt(0)
            Thread.sleep(20)
        }
        throw AssertionError("no effect")
    }

    private fun SunscreenViewModel.awaitState(done: (List<UvSunScreenProductUi>) -> Boolean): List<UvSunScreenProductUi> {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            val products = state.value.sunscreenTipsProducts.map { it as UvSunScreenProductUi }
            if (done(products)) return products
            Thread.sleep(20)
        }
        throw AssertionError("state never settled: ${state.value}")
    }

    @Test
    fun sunscreensLoadFromTheBackendAndOpenTheirProduct() {
        val component = context.generatedComponent() as AppComponent
        val viewModel = SwitchingProvider(component, AppComponent.SUNSCREEN_VIEW_MODEL_ID).get() as SunscreenViewModel
        CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.effects.collect { effects += it } }
        // The seven placeholders show until the stored list's first emission, which may already have landed here
        // (an empty list, before the refresh; seen once in a two-core CI run).
        val first = viewModel.state.value.sunscreenTipsProducts
        assertTrue(first.isEmpty() || first.count { (it as UvSunScreenProductUi).item is LoadingProductUi } == 7)

        val loaded = viewModel.awaitState { list -> list.isNotEmpty() && list.all { it.item is LoadedProductUi } }
        assertEquals(setOf("104", "105"), loaded.map { it.item.productId!!.value }.toSet())
        assertTrue(loaded.any { (it.item as LoadedProductUi).productName == "Mineral Sun Fluid SPF 50" })

        viewModel.onAction(OnTipsClick)
        assertEquals(ShowTipsDialog, nextEffect())
        viewModel.onAction(OnProductItemClick(ProductId("104")))
        assertEquals(OpenProductDetails(ProductId("104")), nextEffect())

        viewModel.onAction(OnProductActionItemClick(ProductId("105")))
        val marked = viewModel.awaitState { list -> list.any { it.item.productId?.value == "105" && it.favorite == FavoriteStatus.INSTANCE } }
        assertEquals(2, marked.size)
    }
}
