package app.ui5

import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.barcode.camera.OnOpenProductDetails
import app.barcode.camera.OnShowBarcodeNotFoundDialog
import app.di.AppComponent
import app.product.scan.ProductScanViewModel
import app.screen4.AppLoaderRunner
import barcode2.BarcodeResult
import barcode2.TintSpec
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
import permission.PermissionInteractor
import product3.ProductId
import recognition.RecognitionInteractor
import recognition.text.CameraType
import stubs.backend.BackendServer

/**
 * The barcode scan (job 11) through the scan screen's view model and the recognition engine over the graph's product
 * repository: a barcode the backend knows (GET barcodes/{format}/{value}) opens its product page; one it does not
 * know opens the "barcode not found" dialog with the barcode and its format.
 */
@RunWith(AppLoaderRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class BarcodeScanTest {
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }
    private val context get() = ApplicationProvider.getApplicationContext<OnSkinApplication>()

    @Before fun main() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun stop() {
        Dispatchers.resetMain()
        server.stop()
        System.clearProperty("api.base.url")
        // WorkManager is one per process: let the next test's App Startup initialize it again.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
    }

    private fun scan(): Pair<ScanViewModel, RecognitionInteractor> {
        // The product interactor's worker provider asks WorkManager, which the app's start initializes (not run here).
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        val graph = context.generatedComponent() as AppComponent
        val products = graph.productScan as ProductScanViewModel
        val premium = graph.premiumInteractorProvider.get() as app.steps.PremiumInteractor
        val engine = RecognitionInteractor(
            products.productRepository,
            premium,
            RecognitionInteractor.CameraRepository(Dispatchers.IO),
            RecognitionInteractor.GalleryRepository(context, Dispatchers.IO),
        )
        val viewModel = ScanViewModel(
            CameraType.BARCODE,
            engine,
            graph.analyticsRepositoryProvider.get() as domain.AnalyticsRepository,
            PermissionInteractor(context),
            products,
            premium,
            Dispatchers.Default,
        )
        return viewModel to engine
    }

    @Test
    fun aKnownBarcodeOpensItsProductAndAnUnknownOneTheNotFoundDialog() = runBlocking {
        val (viewModel, engine) = scan()

        engine.onBarcodeDetected(BarcodeResult(TintSpec.EAN_13, "4006381333931"))
        assertEquals(OnOpenProductDetails(ProductId("101")), withTimeout(10_000) { viewModel.events.first() })
        withTimeout(5_000) { viewModel.state.first { it.hasScanResult } }

        // Recognition stays paused on the product until the screen resumes it.
        engine.resumeRecognition()
        engine.onBarcodeDetected(BarcodeResult(TintSpec.EAN_13, "4000000000994"))
        assertEquals(
            OnShowBarcodeNotFoundDialog("4000000000994", "EAN_13"),
            withTimeout(10_000) { viewModel.events.first() },
        )
    }
}
