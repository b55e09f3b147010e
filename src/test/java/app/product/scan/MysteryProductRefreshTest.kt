package app.product.scan

import app.screen4.AppLoaderRunner
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.di.AppComponent
import com.cyridex.cosmetics.OnSkinApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import product3.BrandName
import product3.Key
import product3.MysteryProduct
import product3.ProductImage
import product3.ProductName
import stubs.backend.BackendServer

/**
 * The mystery game's product as the graph's product/mystery interactor keeps it: with none stored nothing
 * is saved; a stored product that is no longer the backend's current one is replaced by it.
 */
@RunWith(AppLoaderRunner::class)
class MysteryProductRefreshTest {
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("api.base.url")
        // WorkManager is one per process: let the next test's App Startup initialize it again.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun anOutdatedStoredMysteryProductIsReplaced() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<OnSkinApplication>()
        // The interactor's worker provider asks WorkManager, which the app's start initializes (not run here).
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        val interactor = (context.generatedComponent() as AppComponent).productScan as ProductScanViewModel
        val repository = interactor.productRepository

        assertFalse(interactor.isSavedProductUpdated())
        assertNull(repository.getMysteryProduct())

        repository.saveMysteryProduct(MysteryProduct(Key("mystery-2023-12"), ProductName("Old cream"), BrandName("Old"), ProductImage(null, null)))
        assertTrue(interactor.isSavedProductUpdated())
        assertEquals("mystery-2024-06", repository.getMysteryProduct()?.key?.value)
    }
}
