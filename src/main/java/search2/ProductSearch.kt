package search2

import app.catalog.ProductsInitial
import app.data.ProductDao
import app.data.ProductQueryTask
import app.tasks2.CombinedFlow
import app.tasks2.MappedFlow
import app.tasks2.ProductRepositoryImpl
import app.util3.h_2
import fd0.c0_2
import fd0.e2_2
import fd0.g0_2
import app.coroutines.f1_2
import app.coroutines.i
import app.coroutines.s1_2
import app.coroutines.v1_2
import app.coroutines.w1_2
import repositories.AnalyticsRepository
import repositories.ProductRepository

class ProductSearch(
    private val appScope: g0_2,
    ioDispatcher: c0_2,
    private val productRepository: ProductRepository,
    private val analyticsRepository: AnalyticsRepository,
) {
    private var searchJob: e2_2? = null

    /**
     * Starts idle. search() moves the state through Loading to Loaded or Error.
     */
    private val state: v1_2 = w1_2.a(IdleState)

    val uiState: f1_2

    init {
        // Recent manual searches, read straight from the product DAO.
        val repository = productRepository as ProductRepositoryImpl
        val productDao = repository.database.productDao as ProductDao
        // Recent manual searches are read newest first, ordered by timestamp descending.
        val recentQuery = a8.t_2.n(0, "\n        SELECT * FROM product_manual_search_recent\n        ORDER BY timestamp DESC\n    ")
        val recentSearches = uv.e_2.E(
            productDao.database,
            true,
            arrayOf("product_favorite", "product", "product_manual_search_recent"),
            ProductQueryTask(productDao, recentQuery, 6),
        )
        val recentProducts = h_2.O(MappedFlow(recentSearches, 5), repository.dispatcher)
        val favoriteProducts = repository.favoriteProductsFlow()
        val flows = arrayOf<i>(state, recentProducts, favoriteProducts)
        // Search state, recent products and favorites are merged by combineProductStates on
        // ioDispatcher, with ProductsInitial as the starting value.
        uiState = h_2.d0(
            h_2.O(CombinedFlow(flows, ::combineProductStates), ioDispatcher),
            appScope,
            s1_2(5000L, Long.MAX_VALUE),
            ProductsInitial,
        )
    }

    suspend fun search(query: String) {
        // Once a search has failed, later calls return at once. Only search() writes the state, so
        // it stays ErrorState.
        if (state.value is ErrorState) return
        // Cancels the previous search so that its older result cannot overwrite the newer query's
        // result.
        searchJob?.cancel(null)

        // A blank query resets the state to idle and runs no search.
        if (query.isBlank()) {
            searchJob = null
            state.n(null, IdleState)
            return
        }

        // Launches in appScope with the default context and start.
        searchJob = a20.a_2.I(appScope, null, null, {
            try {
                state.n(null, LoadingState)

                // The repository always receives the query in lowercase.
                val searchResult = productRepository.selectProductsByQuery(query.lowercase())
                state.n(null, LoadedState(searchResult))

            } catch (throwable: Throwable) {
                // Any Throwable is stored as ErrorState and logged as fatal.
                state.n(null, ErrorState(throwable))
                analyticsRepository.logError(
                    throwable = throwable,
                    isFatal = true,
                    breadcrumb = "Error during search",
                )
            }
        }, 3)
    }
}
