/*
 * Exercises the manual search view model, obtained from Hilt's view-model component on the app
 * graph, against a BackendServer whose address goes in through api.base.url. Each test pushes
 * actions and then polls the view model's state, or the effects it has collected, while advancing
 * Robolectric's main looper, because the view model's work only runs as that looper is idled. The
 * free-use counters are read straight from the "premium_limits" shared preferences. The server is
 * started at construction, WorkManager is set up before each test, and both are torn down after
 * it.
 */
package app.productsearch

import app.screen4.AppLoaderRunner
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.list.EmptyState
import app.list.QueryProduct
import app.list.RecentHeader
import app.list.RecentProduct
import app.list.SearchCategory
import app.list.SearchItemsState
import app.steps.PremiumInteractorImpl
import app.ui.base.ClearHistory
import app.ui.base.ClearQuery
import app.ui.base.ManualSearchEvent
import app.ui.base.NavigateToProduct
import app.ui.base.ProductClick
import app.ui.base.ProductFavoriteClick
import app.ui.base.RemoveFromRecentClick
import app.ui.base.Retry
import app.ui.base.ShowMessage
import app.ui.base.UpdateSearchQuery
import com.cyridex.cosmetics.OnSkinApplication
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import kotlinx.coroutines.launch
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import product3.ProductId
import search.FirstSearchSource
import stubs.backend.BackendServer
import java.time.Duration

/**
 * Manual product search, through its view model as the activity's view-model factory makes it on the app's
 * graph (the search interactor, the product repository over OnSkinDatabase, the premium interactor's counters) and
 * the backend stand-in's GET products/search.
 */
@RunWith(AppLoaderRunner::class)
class ManualSearchViewModelTest {
    /**
     * A var because the failed-search test stops this server and starts a new one on the same
     * port; stop() must reach the latest one.
     */
    private var server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    /** WorkManager (the product interactor's worker provider), handed back after as the start's test does. */
    @Before
    fun initializeWorkManager() {
        val app = ApplicationProvider.getApplicationContext<OnSkinApplication>()
        // WorkManager.initialize throws if it was already initialized in this process, hence the
        // check.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
    }

    @After
    fun stop() {
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    /**
     * A getter, so the graph is read from the current application each time.
     */
    private val graph get() = ApplicationProvider.getApplicationContext<OnSkinApplication>().generatedComponent() as AppComponent

    /** The view model as the activity's Hilt factory gets it: from the view-model component's map. */
    private fun viewModel(): ManualSearchViewModel {
        // The built component is cast to Hilt's entry point, whose hiltViewModelMap holds a
        // provider per view-model class; a fresh SavedStateHandle and lifecycle give each call its
        // own instance.
        val component = i8.s_2(11, graph, Unit).savedStateHandle(SavedStateHandle())
            .viewModelLifecycle(RetainedLifecycleImpl()).build() as HiltViewModelFactory.ViewModelFactoriesEntryPoint
        // getValue throws if the map has no entry for ManualSearchViewModel.
        val vm = component.hiltViewModelMap.getValue(ManualSearchViewModel::class.java).get() as ManualSearchViewModel
        return vm.also { it.initIfNeeded(FirstSearchSource) }
    }

    /** The premium interactor's use counters (read for the free limits). */
    private fun count(key: String) = ApplicationProvider.getApplicationContext<OnSkinApplication>()
        .getSharedPreferences("premium_limits", android.content.Context.MODE_PRIVATE).getInt(key, 0)

    /**
     * Returns the matching state so callers assert on the same snapshot that met the condition;
     * gives up after 15 s.
     */
    private fun ManualSearchViewModel.await(what: String, done: (State) -> Boolean): State {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done(state.value)) return state.value
            Thread.sleep(20)
        }
        fail("$what: the state stayed ${state.value}")
        // fail always throws; this line only lets the function end with a State return type.
        throw AssertionError()
    }

    /**
     * Anything that is not a SearchItemsState, such as EmptyState, counts as no rows.
     */
    private fun State.rows() = (searchType as? SearchItemsState)?.searchItems.orEmpty()

    private fun State.recentIds() = rows().filterIsInstance<RecentProduct>().map { it.product.id.value }

    @Test
    fun aQueryFindsProductsWhichStayAsRecentOnesToRemoveOneByOneOrAllAtOnce() {
        val vm = viewModel()
        // The query carries a trailing space and is still expected to find the two shampoos.
        vm.pushAction(UpdateSearchQuery("Shampoo "))
        val found = vm.await("search") { s -> s.rows().any { it is QueryProduct } }
        assertTrue(found.openSearch)
        assertEquals(
            setOf("Gentle Curl Shampoo", "Deep Clean Shampoo"),
            found.rows().map { (it as QueryProduct).product.productName }.toSet(),
        )

        vm.pushAction(ProductFavoriteClick(ProductId("107")))
        vm.await("favourite marked") { s -> s.rows().any { it is QueryProduct && it.product.id.value == "107" && it.product.isFavorite } }

        vm.pushAction(ClearQuery)
        // Once the query is cleared, the list begins with RecentHeader and the two products the
        // search found come back as recent ones.
        val recent = vm.await("recent list") { s -> s.rows().firstOrNull() == RecentHeader.INSTANCE && s.recentIds().size == 2 }
        assertEquals(false, recent.openSearch)
        assertEquals(setOf("106", "107"), recent.recentIds().toSet())

        vm.pushAction(RemoveFromRecentClick(ProductId("106")))
        // Removing 106 leaves 107 as the only recent id.
        vm.await("one removed") { it.recentIds() == listOf("107") }

        vm.pushAction(ClearHistory)
        // With no recent products left, the whole search type becomes EmptyState.
        vm.await("history cleared") { it.searchType == EmptyState.INSTANCE }
    }

    @Test
    fun openingAFoundProductCountsAScanAndASearchBeforeItOpens() {
        val vm = viewModel()
        val events = ArrayList<ManualSearchEvent>()
        // Collects effects into a list in the view model's own scope; the collector runs only as
        // await idles the main looper.
        vm.viewModelScope.launch { vm.effects.collect { events += it } }
        vm.pushAction(UpdateSearchQuery("sun"))
        vm.await("search") { s -> s.rows().any { it is QueryProduct } }
        // Searching alone leaves the search counter at 0; it moves only when a found product is
        // opened.
        assertEquals(0, count(PremiumInteractorImpl.PRODUCTS_SEARCH_COUNT))

        vm.pushAction(ProductClick(ProductId("104"), SearchCategory.QUERY_PRODUCT))
        vm.await("product opened") { events.any { it is NavigateToProduct } }
        assertEquals(listOf(NavigateToProduct(ProductId("104"))), events.filterIsInstance<NavigateToProduct>())
        // By the time navigation is emitted, the scan counter and the search counter each read 1.
        assertEquals(1, count(PremiumInteractorImpl.PRODUCT_SCAN_COUNT))
        assertEquals(1, count(PremiumInteractorImpl.PRODUCTS_SEARCH_COUNT))
    }

    @Test
    fun aFailedSearchShowsItsErrorAndLaterQueriesWaitForRetry() {
        val vm = viewModel()
        val events = ArrayList<ManualSearchEvent>()
        vm.viewModelScope.launch { vm.effects.collect { events += it } }
        // The port is kept so the restarted server answers at the same base URL that api.base.url
        // already holds.
        val port = java.net.URI(server.baseUrl).port
        server.stop()
        vm.pushAction(UpdateSearchQuery("shampoo"))
        vm.await("error shown") { events.any { it is ShowMessage && it.exception != null } }

        server = BackendServer.start(port)
        vm.pushAction(UpdateSearchQuery("sun"))
        // An always-true condition makes each await idle the looper for a single 100 ms step; ten
        // rounds give the new query time to show results if it were searched.
        repeat(10) { vm.await("idle") { true }; Thread.sleep(50) }
        assertTrue(vm.state.value.rows().none { it is QueryProduct })

        vm.pushAction(Retry)
        // Retry searches for the latest query, "sun", rather than the failed "shampoo", which is
        // why products 104 and 105 come back.
        val found = vm.await("search again") { s -> s.rows().any { it is QueryProduct } }
        assertEquals(setOf("104", "105"), found.rows().map { (it as QueryProduct).product.id.value }.toSet())
    }
}
