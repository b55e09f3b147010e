package app.job.continuation

import app.screen4.AppLoaderRunner
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.product.scan.ProductScanViewModel
import app.recommendation.OnRecommendationActionClick
import app.recommendation.OnRecommendationClick
import app.recommendation.OpenAnotherProductScreen
import androidx.work.Configuration
import androidx.work.WorkManager
import com.cyridex.cosmetics.OnSkinApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import product.recommendation.ProductRecommendationUi
import product.ui.LoadedProductDetailsUi
import product.ui.ProductImageUi
import stubs.backend.BackendServer

/**
 * All recommendations through the app's graph: the heart of a recommended product adds it to the
 * favourites and a second tap removes it (the product/mystery interactor's toggle over the product repository's
 * product_favorite rows); a card opens its product.
 */
@RunWith(AppLoaderRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class AllRecommendationsViewModelTest {
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @Before fun main() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun stop() {
        Dispatchers.resetMain()
        server.stop()
        System.clearProperty("api.base.url")
        // WorkManager is one per process: let the next test's App Startup initialize it again.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun heartTogglesTheFavouriteAndACardOpensItsProduct() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<OnSkinApplication>()
        // The interactor's worker provider asks WorkManager, which the app's start initializes (not run here).
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        val graph = context.generatedComponent() as AppComponent
        val interactor = graph.productScan as ProductScanViewModel
        val repository = interactor.productRepository
        val viewModel = ProductViewModel("101", repository, interactor)

        suspend fun favouriteAfterTap(): Boolean {
            val before = repository.findProductById("102") != null
            viewModel.onAction(OnRecommendationActionClick("102"))
            return withTimeout(30_000) {
                while ((repository.findProductById("102") != null) == before) delay(20)
                !before
            }
        }
        assertEquals(true, favouriteAfterTap())
        assertEquals(false, favouriteAfterTap())

        val card = ProductRecommendationUi("103", LoadedProductDetailsUi("Brand", "Name", ProductImageUi(null, null), null, null), false)
        viewModel.onAction(OnRecommendationClick(card))
        assertEquals(OpenAnotherProductScreen(product3.ProductId("103")), viewModel.events.first())
    }
}
