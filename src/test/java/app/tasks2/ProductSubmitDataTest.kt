/*
 * Checks the page size the category search asks for and the next key of a loaded page. A Ktor
 * client on OkHttp records each request's page_size through an interceptor. A
 * ProductSyncRepository is rebuilt from the graph's local parts around a remote source over that
 * client. Its searchCategories flow is collected into a presenter until the first request is seen,
 * and then the job is cancelled. A separate ProductPagingSource over the same client loads one
 * refresh page to read its next key.
 */
package app.tasks2

import androidx.paging.PagingDataEvent
import androidx.paging.PagingSource
import androidx.paging.PagingDataPresenter
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthTokenSource
import app.delegate2.ComponentDelegate
import app.di.AppComponent
import app.network3.CosmeticsRemoteSource
import app.network4.ApiClientConfigurer
import app.scan.ScanViewModel
import app.screen4.AppLoaderRunner
import app.storage.TokenStore
import com.cyridex.cosmetics.OnSkinApplication
import imageutil.ImageUtils
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import items.CategoryItem
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import paging.ProductPagingSource
import stubs.backend.BackendServer

/** The submit flow's category search over the backend stand-in. */
@RunWith(AppLoaderRunner::class)
class ProductSubmitDataTest {
    /**
     * The server starts as each test instance is built, and its base URL plus "api/" is in the
     * system property before the test body runs.
     */
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    /**
     * Stops this instance's server and clears the property, so the next test starts from its own
     * server.
     */
    @After
    fun stop() {
        server.stop()
        System.clearProperty("api.base.url")
    }

    /** The first page asks for three pages of 50 (the first commit's PageConfig(50, 50)); its next key is page 1. */
    @Test
    fun theCategorySearchLoadsPagesOfFifty() = runBlocking {
        // Synchronized because the interceptor adds from OkHttp's threads while the test thread
        // polls the list.
        val sizes = Collections.synchronizedList(mutableListOf<String>())
        // A token source that has neither a stored nor a refreshed access token.
        val tokens = object : AuthTokenSource {
            override suspend fun getAccessToken(): String? = null
            override suspend fun refreshAccessToken(): String? = null
        }
        val client = HttpClient(OkHttp) {
            engine {
                // Records page_size only on requests that carry it; other requests pass through
                // unrecorded.
                addInterceptor(okhttp3.Interceptor { chain ->
                    chain.request().url.queryParameter("page_size")?.let { sizes += it }
                    chain.proceed(chain.request())
                })
            }
            // Applied to this builder after the engine block, so the interceptor is already in
            // place.
            ApiClientConfigurer(tokens, object : TokenStore { override val accessToken = "" }, 0)(this)
        }
        val context = ApplicationProvider.getApplicationContext<OnSkinApplication>()
        // The graph's submit interactor is cast down only to borrow its product repository's local
        // sources.
        val app = ((context.generatedComponent() as AppComponent).submitProductInteractorProvider.get() as ScanViewModel)
            .productRepository as ProductSyncRepository
        // Same local sources as the app's repository, but its remote source uses the recording
        // client, so every request it makes passes the interceptor.
        val repository = ProductSyncRepository(
            Dispatchers.IO, app.ingredientsRepository, app.productLocalDataSource, CosmeticsRemoteSource(client, 0),
            app.recommendationLocalDataSource, ImageUtils(), object : premium.BarcodeDatabase {},
        )
        // Events are ignored; collecting into a presenter is what makes the pager request its
        // first page.
        val presenter = object : PagingDataPresenter<CategoryItem>(Dispatchers.Unconfined) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<CategoryItem>) = Unit
        }
        val job = launch(Dispatchers.IO) { repository.searchCategories("").collectLatest { presenter.collectFrom(it) } }
        // Polls every 20 ms and fails with a timeout after 20 s if no request with page_size was
        // made.
        withTimeout(20_000) { while (sizes.isEmpty()) delay(20) }
        // runBlocking waits for its child jobs, so the open collection must be cancelled for the
        // test to finish.
        job.cancel()
        assertEquals("150", sizes.first())
        // The next key is the server's next page, so page 0 is followed by page 1.
        val page = ProductPagingSource(ComponentDelegate(CosmeticsRemoteSource(client, 0)), "", null)
            .load(PagingSource.LoadParams.Refresh(null, 50, false)) as PagingSource.LoadResult.Page
        // The refresh had a null key and a load size of 50.
        assertEquals(1, page.nextKey)
    }
}
