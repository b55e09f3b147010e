/*
 * Puts match rows straight into the app's Room database. It then opens the explanation dialog for
 * a product and kind through the screen registry and a fresh view model, and waits on that view
 * model's state or events. Main is an unconfined test dispatcher and WorkManager runs its jobs
 * inline; both are swapped in before each test and cleared after it.
 */
package app.pipeline2

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import java.util.concurrent.Executor
import app.data.ProductDao
import app.di.AppComponent
import app.dialog.DialogEvent
import app.match.HitOrMiss
import app.match.Match
import app.navigation5.ProductMatchTypeExplanationDialogScreen
import app.productmatch.ProductIdMatchKey
import app.productmatch.ProductMatchTypeExplanationState
import app.screen4.AppLoaderRunner
import app.tasks2.ProductSyncRepository
import cafe.adriel.voyager.core.registry.ScreenRegistry
import com.cyridex.cosmetics.OnSkinApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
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
import product3.ProductId
import product3.ProductMatchExplanation
import productentity.MatchType

/**
 * The match-type explanation dialog: the product page's match-type effect resolves to the dialog screen for
 * that product and kind, whose view model (as the app's Hilt map builds it, over the graph's product repository)
 * explains the product's stored skin or hair match; a product with no stored match of that kind closes the dialog.
 */
@RunWith(AppLoaderRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class ProductMatchExplanationTest {
    private val graph get() = ApplicationProvider.getApplicationContext<OnSkinApplication>().generatedComponent() as AppComponent
    /**
     * Both getters run on every access, so each call walks the current graph and no repository is
     * cached.
     */
    private val repository get() = (graph.productScan as app.product.scan.ProductScanViewModel).productRepository

    @Before
    fun main() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        val app = ApplicationProvider.getApplicationContext<OnSkinApplication>()
        // The executor runs each task on the thread that submits it, so work queued by the graph
        // finishes synchronously.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setExecutor(Executor { it.run() }).build()))
    }

    @After
    fun reset() {
        Dispatchers.resetMain()
        WorkManagerImpl.setDelegate(null)
    }

    /**
     * Binds the values to the statement's placeholders in order; the rows skip the repository and
     * land directly in its tables.
     */
    private fun store(sql: String, vararg values: Any) {
        // Reaches the DAO behind the repository's local data source by casting; the casts fail if
        // the graph wires in other types.
        val dao = (repository as ProductSyncRepository).productLocalDataSource.owner as ProductDao
        dao.database.openHelper.writableDatabase.execSQL(sql, values)
    }

    private fun explain(productId: String, matchType: MatchType): CachedProductViewModel {
        // The page's effect (EffectHandler: OpenProductMatchExplanationDialog) resolves the registered dialog screen.
        val screen = ScreenRegistry.get(ProductMatchTypeExplanationDialogScreen(ProductId(productId), matchType)) as ProductScreen
        assertEquals(productId to matchType, screen.productId to screen.matchType)
        // Builds a new view model on each call, so the skin and hair lookups on product 105 share
        // no state.
        val viewModel = CachedProductViewModel(repository, SavedStateHandle())
        // What the screen's effect hands its view model when it is shown.
        viewModel.onAction(ProductIdMatchKey(screen.productId, screen.matchType.name))
        return viewModel
    }

    /**
     * Waits up to 30 s for the first state whose description is non-empty and skips any earlier
     * empty states.
     */
    private fun CachedProductViewModel.explained(): ProductMatchTypeExplanationState =
        runBlocking { withTimeout(30_000) { state.first { it.matchTypeDescription.value.isNotEmpty() } } }

    @Test
    fun explainsTheStoredSkinOrHairMatchOfTheProduct() {
        store("INSERT INTO product_skin_match (product_id, explanation, match_rate_type) VALUES (?, ?, ?)",
            "105", "Suits <b>dry</b> skin", "ITS_MATCH")
        // The hair row's recommendation is an empty JSON array; the explanation is expected to
        // carry only its header text.
        store("INSERT INTO product_hair_match (product_id, match_rate_type, header, recommendation) VALUES (?, ?, ?, ?)",
            "105", "HIT_OR_MISS", "May weigh fine hair down", "[]")

        assertEquals(ProductMatchTypeExplanationState(Match.INSTANCE, ProductMatchExplanation("Suits <b>dry</b> skin")),
            explain("105", MatchType.SKIN).explained())
        assertEquals(ProductMatchTypeExplanationState(HitOrMiss.INSTANCE, ProductMatchExplanation("May weigh fine hair down")),
            explain("105", MatchType.HAIR).explained())
    }

    @Test
    fun aProductWithNoStoredMatchOfThatKindClosesTheDialog() = runBlocking {
        store("INSERT INTO product_skin_match (product_id, explanation, match_rate_type) VALUES (?, ?, ?)",
            "106", "Suits oily skin", "NOT_A_MATCH")
        // Product 106 has only a skin row, so asking for HAIR finds nothing stored and must end in
        // a close event.
        val viewModel = explain("106", MatchType.HAIR)
        assertEquals(DialogEvent.Close, withTimeout(30_000) { (viewModel.events as kotlinx.coroutines.flow.Flow<Any?>).first() })
    }
}
