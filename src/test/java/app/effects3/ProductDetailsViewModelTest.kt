/*
 * Builds ProductViewModel by hand from the app component's providers, against a local backend
 * server whose base URL is set as a system property. Four flows are checked: the loaded page's
 * score and ingredient lists with an ingredient click event, the favourite heart toggling the
 * stored favourites, a resume reloading the rating after the server gains a review, and a rating
 * submitted elsewhere clearing the favourite. Each test first waits for the page to leave loading.
 * Main is swapped for an unconfined test dispatcher and WorkManager for an inline one before each
 * test, and both are restored after.
 */
package app.effects3

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import java.util.concurrent.Executor
import app.dalmezo.IngredientRisk
import app.dalmezo.NoReviewsYetState
import app.dalmezo.OnFavoriteClickEvent
import app.dalmezo.OnResume
import app.dalmezo.WithRatingState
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import product.ui.PoorScoreState
import product3.ProductId
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import stubs.backend.BackendServer
import stubs.backend.Review

/**
 * The product details page: its view model, built as the app's Hilt map builds it (over the graph's product
 * interactor and the local backend), loads the product (GET products/{id}) into the page's safety score and
 * ingredient summary (by name, up to the first no-risk one), and an ingredient's click asks for its detail page.
 */
@RunWith(AppLoaderRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class ProductDetailsViewModelTest {
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @Before
    fun main() {
        // The unconfined Main dispatcher makes coroutines launched on Main run at once on the
        // calling thread.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        val app = ApplicationProvider.getApplicationContext<OnSkinApplication>()
        // WorkManager runs tasks inline, so enqueued work completes before the enqueuing call
        // returns.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setExecutor(Executor { it.run() }).build()))
    }

    @After
    fun stop() {
        // Restores Main and drops the WorkManager delegate, so later tests start from the
        // defaults.
        Dispatchers.resetMain()
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    /**
     * Each call makes a new view model for the given id, with a fresh SavedStateHandle and
     * progress handler. The other arguments come from the app component, several cast to the
     * concrete types the constructor takes; a cast throws if the graph binds another type.
     */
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
        // Waits up to 30 s for the first state whose rating section is no longer loading, then
        // checks that section.
        val page = withTimeout(30_000) { viewModel.state.first { !it.dalmeZoRatingStateUi.isLoading } }.dalmeZoRatingStateUi
        assertEquals("Sport Sun Spray SPF 30", page.productName)
        // The mean of its ingredients' scores (54) less 5 for each of its two high-risk ones: a "not great" score.
        assertEquals(PoorScoreState(44, false), page.productImageAndScoreUi.score)
        // Collapsed items are cast to ProductIngredientUi and reduced to title and risk, so the
        // check covers only their shown order and risks.
        val summary = page.ingredientsState.collapsedIngredients.map { (it as ProductIngredientUi).title to it.risk }
        assertEquals(
            listOf(
                "Alcohol denat." to IngredientRisk.LOW_RISK, "Fragrance" to IngredientRisk.MODERATE_RISK,
                "Methylparaben" to IngredientRisk.LOW_RISK, "Oxybenzone" to IngredientRisk.MODERATE_RISK,
            ),
            summary,
        )
        // The expanded list holds five items, one more than the collapsed summary.
        assertEquals(5, page.ingredientsState.expandedIngredients.size)
        // Only a risky ingredient opens its details (the last, no-risk one does not), as the first commit's kind 1 sets it.
        assertEquals(listOf(true, true, true, true, false), page.ingredientsState.expandedIngredients.map { (it as ProductIngredientUi).canBeOpened })

        // Fragrance, the second collapsed item, is clicked; the expected event carries its
        // ingredient id and the page's product id.
        val fragrance = page.ingredientsState.collapsedIngredients[1] as ProductIngredientUi
        viewModel.onAction(OnIngredientClick(fragrance))
        assertEquals(
            OpenIngredientDetails(fragrance.ingredientId, ProductId("105")),
            withTimeout(5_000) { viewModel.events.filterIsInstance<OpenIngredientDetails>().first() },
        )
    }

    @Test
    fun theHeartStoresTheFavouriteTheHistoryTabListsAndASecondTapRemovesIt() = runBlocking {
        val viewModel = viewModel("105")
        // The state must be loaded before the heart is tapped.
        withTimeout(30_000) { viewModel.state.first { !it.dalmeZoRatingStateUi.isLoading } }
        val g = ApplicationProvider.getApplicationContext<OnSkinApplication>().generatedComponent() as AppComponent
        // The store is the product repository behind the scan view model, cast to the sync
        // repository whose favourite-history flow is checked below.
        val store = (g.productScan as app.product.scan.ProductScanViewModel).productRepository as app.tasks2.ProductSyncRepository
        // The outline icon means 105 is not a favourite before the first tap.
        assertEquals(R.drawable.ic_favorite_outline, viewModel.currentState.dalmeZoRatingStateUi.favorite.iconRedId)

        viewModel.onAction(OnFavoriteClickEvent)
        // Waits for the filled icon, then expects exactly product 105 in the stored favourites.
        withTimeout(30_000) { viewModel.state.first { it.dalmeZoRatingStateUi.favorite.iconRedId == R.drawable.ic_favorite_filled_no_shadow } }
        assertEquals(listOf("105"), store.favoriteHistoryProductsFlow().first().map { it.product.productId })

        viewModel.onAction(OnFavoriteClickEvent)
        // The second tap flips the icon back, and the stored favourites become empty.
        withTimeout(30_000) { viewModel.state.first { it.dalmeZoRatingStateUi.favorite.iconRedId == R.drawable.ic_favorite_outline } }
        assertTrue(store.favoriteHistoryProductsFlow().first().isEmpty())
    }

    @Test
    fun aRefreshLoadsTheProductAgainWithItsNewRating() = runBlocking {
        val viewModel = viewModel("105")
        val first = withTimeout(30_000) { viewModel.state.first { !it.dalmeZoRatingStateUi.isLoading } }
        // Before the extra review, the page shows the no-reviews state.
        assertEquals(NoReviewsYetState.INSTANCE, first.dalmeZoRatingStateUi.userReviewType)
        // Another user rates the product meanwhile.
        server.api.reviews["rv-t"] = Review("rv-t", 99, 105, 0).apply { rating = 4 }

        // OnResume makes the page load again; the wait is for the rating state to become
        // WithRatingState.
        viewModel.onAction(OnResume)
        val page = withTimeout(30_000) { viewModel.state.first { it.dalmeZoRatingStateUi.userReviewType is WithRatingState } }
        // A single review rated 4, with no earlier reviews, gives a rating of 4.0.
        assertEquals(WithRatingState(4.0), page.dalmeZoRatingStateUi.userReviewType)
    }

    @Test
    fun aListedCardsHeartTakesBackTheFavouriteThePageSet() = runBlocking<Unit> {
        val viewModel = viewModel("105")
        withTimeout(30_000) { viewModel.state.first { !it.dalmeZoRatingStateUi.isLoading } }
        // The favourite is set from the page and the filled icon is awaited first, so a later
        // outline icon can only come from the outside change.
        viewModel.onAction(OnFavoriteClickEvent)
        withTimeout(30_000) { viewModel.state.first { it.dalmeZoRatingStateUi.favorite.iconRedId == R.drawable.ic_favorite_filled_no_shadow } }

        // The sunscreen list's heart on the same product (a favourite: it is taken back).
        val g = ApplicationProvider.getApplicationContext<OnSkinApplication>().generatedComponent() as AppComponent
        (g.productScan as app.product.scan.ProductScanViewModel).submitRating("105", app.product.origin.SunscreenRatingOrigin)
        // Resume makes the page read its state again, picking up the change made through the scan
        // view model.
        viewModel.onAction(OnResume)
        // The test passes once the icon returns to outline; withTimeout fails it after 30 s
        // otherwise.
        withTimeout(30_000) { viewModel.state.first { it.dalmeZoRatingStateUi.favorite.iconRedId == R.drawable.ic_favorite_outline } }
    }
}
