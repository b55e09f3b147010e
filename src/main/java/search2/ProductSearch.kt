package search2

import app.catalog.ProductsInitial
import app.data.ProductDao
import app.data.ManualSearchRecentCallable
import app.tasks2.ProductSyncRepository
import app.tasks2.toProductItem
import app.util3.h_2
import fd0.c0_2
import fd0.e2_2
import fd0.g0_2
import app.coroutines.s1_2
import app.coroutines.v1_2
import app.coroutines.w1_2
import repositories.AnalyticsRepository
import repositories.ProductRepository
import app.catalog.ItemSource
import app.catalog.ProductsByQuery
import app.catalog.ProductsError
import app.list.NotLoadedState
import app.list.SearchUiState
import app.pipeline2.SwitchCollector
import com.cyridex.cosmetics.core.domain.models.search.ManualSearchWorkingState
import product3.ProductWithFavorite
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import product3.ProductId
import productentity.ProductWithManualSearchRecentEntity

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

    val uiState: StateFlow<ManualSearchUiState>

    init {
        // Recent manual searches, read straight from the product DAO.
        val repository = productRepository as ProductSyncRepository
        val productDao = repository.productLocalDataSource.owner as ProductDao
        // Recent manual searches are read newest first, ordered by timestamp descending.
        val recentQuery = a8.t_2.n(0, "\n        SELECT * FROM product_manual_search_recent\n        ORDER BY timestamp DESC\n    ")
        val recentSearches = uv.e_2.E(
            productDao.database,
            true,
            arrayOf("product_favorite", "product", "product_manual_search_recent"),
            ManualSearchRecentCallable(productDao, recentQuery),
        )
        val recentProducts = recentSearches.map { rows: List<ProductWithManualSearchRecentEntity> ->
            rows.map { it.productWithFavorite.product.toProductItem() }
        }.flowOn(repository.ioDispatcher)
        val favoriteProducts = repository.favoriteProductsFlow().map { rows -> rows.map { ProductId(it.productId) } }
        // Search state, recent products and favorites are merged by combineProductStates on
        // ioDispatcher, with ProductsInitial as the starting value.
        @Suppress("UNCHECKED_CAST")
        uiState = h_2.d0(
            h_2.O(combine(state, recentProducts, favoriteProducts) { search, recent, favorites ->
                toManualSearchUiState(combineProductStates(search as SearchState, recent, favorites))
            }, ioDispatcher),
            appScope,
            s1_2(5000L, Long.MAX_VALUE),
            initialUiState,
        ) as StateFlow<ManualSearchUiState>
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
            state.value = IdleState
            return
        }

        // Launches in appScope with the default context and start.
        searchJob = appScope.launch {
            try {
                state.value = LoadingState

                // The repository always receives the query in lowercase.
                val searchResult = productRepository.selectProductsByQuery(query.lowercase())
                state.value = LoadedState(searchResult)

            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (throwable: Throwable) {
                // Any other Throwable is stored as ErrorState and logged as fatal.
                state.value = ErrorState(throwable)
                analyticsRepository.logError(
                    throwable = throwable,
                    isFatal = true,
                    breadcrumb = "Error during search",
                )
            }
        }
    }

    // the members the manual search's view model (app.productsearch.ManualSearchViewModel) calls, over
    // the recent manual-search products of ProductDao (product_manual_search_recent)
    /** The last query the view model handed on (blank for the recent list), which retry searches again. */
    private var lastQuery = ""

    private val productDao: ProductDao
        get() = (productRepository as ProductSyncRepository).productLocalDataSource.owner as ProductDao

    /** A new query from the search field (trimmed and lowercased): searched, or the recent list when it is blank. */
    suspend fun onQueryUpdate(query: String) {
        lastQuery = query
        search(query)
    }

    /** The screen opened: any search still running stops and the list starts from the recent products. */
    suspend fun initialize() {
        searchJob?.cancel(null)
        searchJob = null
        state.value = IdleState
    }

    /** Clears a failed search and searches its query again (the failed state keeps search() from running). */
    suspend fun retry() {
        state.value = IdleState
        search(lastQuery)
    }

    /** Forgets every recent manual-search product (DELETE FROM product_manual_search_recent). */
    suspend fun clearHistory() {
        val dao = productDao
        inTransaction { app.data.ProductTablesClearCallable(dao, listOf(dao.sharedStatement18), emptyList()).call() }
    }

    /** Forgets one recent manual-search product: ProductDao's statement 19, the id bound as its parameter. */
    suspend fun removeFromRecent(productId: ProductId) {
        val dao = productDao
        inTransaction {
            val statement = dao.sharedStatement19.acquire()
            try {
                statement.bindString(1, productId.value)
                statement.executeUpdateDelete()
            } finally {
                dao.sharedStatement19.release(statement)
            }
        }
    }

    /** Runs [write] in one transaction on the repository's IO dispatcher; its end tells the recent list's flow. */
    private suspend fun inTransaction(write: () -> Any?) {
        val repository = productRepository as ProductSyncRepository
        kotlinx.coroutines.withContext(repository.ioDispatcher) { productDao.database.runInTransaction(write) }
    }
}

/**
 * The list's catalog state in the view model's form: its screen form and the products a query found; a failed search
 * shows no list (not loaded: its loading indicator goes), and the view model shows its error.
 */
private suspend fun toManualSearchUiState(catalog: Any): ManualSearchUiState {
    if (catalog is ProductsError<*>) return ManualSearchUiState(SearchListUiState(catalog), initialUiState.workingState)
    var searchType: SearchUiState = NotLoadedState.INSTANCE
    SwitchCollector({ searchType = it as SearchUiState }, 18).emit(catalog)
    val found = (catalog as? ProductsByQuery<*>)?.productsWithFavorite.orEmpty().map { (it as ProductWithFavorite).productItem }
    return ManualSearchUiState(SearchListUiState(catalog as ItemSource<*>), ManualSearchWorkingState(searchType, found))
}

/** The state before anything is read: not loaded yet. */
private val initialUiState = ManualSearchUiState(
    SearchListUiState(ProductsInitial),
    ManualSearchWorkingState(NotLoadedState.INSTANCE, emptyList()),
)
