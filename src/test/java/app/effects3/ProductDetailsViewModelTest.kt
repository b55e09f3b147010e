package app.effects3

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import java.util.concurrent.Executor
import app.dalmezo.IngredientRisk
import app.dalmezo.OnIngredientClick
import app.dalmezo.OpenIngredientDetails
import app.dalmezo.ProductIngredientUi
import app.di.AppComponent
import app.screen4.AppLoaderRunner
import com.cyridex.cosmetics.OnSkinApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.filterIsInstance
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
import product.ui.PoorScoreState
import product3.ProductId
import stubs.backend.BackendServer

/**
 * The product details page (job 16): its view model, built as the app's Hilt map builds it (over the graph's product
 * interactor and the local backend), loads the product (GET products/{id}) into the page's safety score and
 * ingredient summary (the risky ingredients first), and an ingredient's click asks for its detail page.
 */
@RunWith(AppLoaderRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class ProductDetailsViewModelTest {
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @Before
    fun main() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        val app = ApplicationProvider.getApplicationContext<OnSkinApplication>()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setExecutor(Executor { it.run() }).build()))
    }

    @After
    fun stop() {
        Dispatchers.resetMain()
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    private fun viewModel(productId: String): ProductViewModel {
        val g = ApplicationProvider.getApplicationContext<OnSkinApplication>().generatedComponent() as AppComponent
        return ProductViewModel(
            productId, g.productScan as app.product.scan.ProductScanViewModel,
            app.delegate.CertificationInteractor(app.network3.NetworkApi(g.apiClientProvider.get(), 0)),
            g.syncCoordinatorProvider.get() as app.skin.sync.SkinSyncCoordinator,
            g.historySyncProvider.get() as app.history.sync.ProductHistorySync,
            app.di.SwitchingProvider(g, 280).get() as interactor.SkinAndHairProfileInteractor,
            g.analyticsRepositoryProvider.get() as domain.AnalyticsRepository,
            g.userRepositoryProvider.get() as domain.UserRepository, ProductScrollableProgressHandler(), SavedStateHandle(),
        )
    }

    @Test
    fun aLoadedProductShowsItsScoreAndRiskyIngredientsAndAnIngredientOpensItsDetails() = runBlocking {
        val viewModel = viewModel("105")
        val page = withTimeout(30_000) { viewModel.state.first { !it.dalmeZoRatingStateUi.isLoading } }.dalmeZoRatingStateUi
        assertEquals("Sport Sun Spray SPF 30", page.productName)
        // The mean of its ingredients' scores (54) less 5 for each of its two high-risk ones: a "not great" score.
        assertEquals(PoorScoreState(44, false), page.productImageAndScoreUi.score)
        val summary = page.ingredientsState.collapsedIngredients.map { (it as ProductIngredientUi).title to it.risk }
        assertEquals(
            listOf(
                "Fragrance" to IngredientRisk.MODERATE_RISK, "Oxybenzone" to IngredientRisk.MODERATE_RISK,
                "Alcohol denat." to IngredientRisk.LOW_RISK, "Methylparaben" to IngredientRisk.LOW_RISK,
            ),
            summary,
        )
        assertEquals(5, page.ingredientsState.expandedIngredients.size)

        val fragrance = page.ingredientsState.collapsedIngredients.first() as ProductIngredientUi
        viewModel.onAction(OnIngredientClick(fragrance))
        assertEquals(
            OpenIngredientDetails(fragrance.ingredientId, ProductId("105")),
            withTimeout(5_000) { viewModel.events.filterIsInstance<OpenIngredientDetails>().first() },
        )
    }
}
