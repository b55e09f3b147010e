package app.tasks2

import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import app.di.AppComponent
import app.match.MatchType
import app.screen4.AppLoaderRunner
import app.serializers2.PeltaViaProfileUpdateRequest
import com.cyridex.cosmetics.OnSkinApplication
import java.util.concurrent.Executor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/**
 * The skin match's fetch: GET products/{id}/skin-match for the device's profile, stored with its tags (the
 * backend's match rate as the stored match type) in place of the product's stored ones, and one stored tag read back.
 */
@RunWith(AppLoaderRunner::class)
class SkinMatchRefreshTest {
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @Before
    fun main() {
        val app = ApplicationProvider.getApplicationContext<OnSkinApplication>()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setExecutor(Executor { it.run() }).build()))
    }

    @After
    fun stop() {
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    @Test
    fun theFetchedMatchReplacesTheStoredTagsWithTheirMatchTypes() = runBlocking {
        val g = ApplicationProvider.getApplicationContext<OnSkinApplication>().generatedComponent() as AppComponent
        (g.syncCoordinatorProvider.get() as app.skin.sync.SkinSyncCoordinator).syncProfile().getOrThrow() // the start's user sync
        val repository = (g.productScan as app.product.scan.ProductScanViewModel).productRepository as ProductSyncRepository
        val remote = repository.productRemoteDataSource
        // An oily skin: the product's alcohol helps it (a match); a sensitive one: three of its ingredients to watch.
        remote.fetchSkinProfile(PeltaViaProfileUpdateRequest(skinType = listOf("oily", "sensitive"))).getOrThrow()
        val first = repository.refreshSkinMatch("105").getOrThrow()
        assertEquals(
            listOf("Oily" to MatchType.ITS_MATCH, "Sensitive" to MatchType.NOT_A_MATCH),
            first.tags.orEmpty().map { it.name to it.matchRateType },
        )

        remote.fetchSkinProfile(PeltaViaProfileUpdateRequest(skinType = listOf("dry"))).getOrThrow()
        repository.refreshSkinMatch("105").getOrThrow()
        val stored = withTimeout(30_000) { repository.observeSkinMatchTag("105", "Dry").first { it != null } }
        assertEquals(MatchType.NOT_A_MATCH, stored!!.matchRateType)
        assertNull(repository.observeSkinMatchTag("105", "Oily").first())
    }
}
