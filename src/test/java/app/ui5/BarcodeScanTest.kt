package app.ui5

import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.barcode.camera.OnOpenProductDetails
import app.barcode.camera.OnShowBarcodeNotFoundDialog
import app.di.AppComponent
import app.product.scan.ProductScanViewModel
import app.screen4.AppLoaderRunner
import app.barcode3.BarcodeScanViewModel
import app.recognition.BarcodeScanEvent
import app.serialization.BarcodeRecognitionProductResponse
import barcodecontract.CloseClick
import barcodecontract.CloseDialog
import barcodecontract.RetryClick
import dispatch.BarcodeNotFoundScreenModel
import scan.ScanCompletedState
import scan.ScanIdleState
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
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import permission.PermissionInteractor
import product3.ProductId
import recognition.RecognitionInteractor
import recognition.text.CameraType
import scancontract.OpenLimits
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import stubs.backend.BackendServer

/**
 * The barcode scan through the scan screen's view model and the recognition engine over the graph's product
 * repository: a barcode the backend knows (GET barcodes/{format}/{value}) opens its product page; one it does not
 * know opens the "barcode not found" dialog with the barcode and its format.
 */
@RunWith(AppLoaderRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class BarcodeScanTest {
    private var server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }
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
        assertEquals(OnOpenProductDetails(ProductId("101")), withTimeout(30_000) { viewModel.events.first() })
        withTimeout(5_000) { viewModel.state.first { it.hasScanResult } }

        // Recognition stays paused on the product until the screen resumes it.
        engine.resumeRecognition()
        engine.onBarcodeDetected(BarcodeResult(TintSpec.EAN_13, "4000000000994"))
        assertEquals(
            OnShowBarcodeNotFoundDialog("4000000000994", "EAN_13"),
            withTimeout(30_000) { viewModel.events.first() },
        )
    }

    /** The barcode scan behind the "barcode not found" dialog: the dialog reports its barcode as the scan's state,
     * Retry sets the scan back to idle and Close closes the dialog; a known barcode completes the scan with its
     * product, after which detections wait for a reset. */
    @Test
    fun theNotFoundDialogHoldsItsBarcodeUntilRetryAndAFoundProductCompletesTheScan() = runBlocking {
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        val scan = (context.generatedComponent() as AppComponent).barcodeScanProvider.get() as BarcodeScanViewModel
        val shown = BarcodeScanEvent(BarcodeResult(TintSpec.EAN_13, "4000000000994"))
        var dialog = BarcodeNotFoundScreenModel("4000000000994", "EAN_13", scan)
        // The scan resets its state as it starts, on the IO dispatcher (its init): when that reset lands after the
        // dialog's report, the dialog opened again reports again.
        repeat(3) {
            if (withTimeoutOrNull(2_000) { scan.scanStateFlow.first { it == shown } } == null) {
                dialog = BarcodeNotFoundScreenModel("4000000000994", "EAN_13", scan)
            }
        }
        withTimeout(5_000) { scan.scanStateFlow.first { it == shown } }
        dialog.pushAction(RetryClick)
        withTimeout(5_000) { scan.scanStateFlow.first { it == ScanIdleState } }
        dialog.pushAction(CloseClick)
        assertEquals(CloseDialog, withTimeout(5_000) { dialog.effects().first() })

        scan.onBarcodeDetected(BarcodeResult(TintSpec.EAN_13, "4006381333931"))
        withTimeout(30_000) { scan.scanStateFlow.first { it == ScanCompletedState } }
        assertEquals(101, (scan.resultStateFlow.value as BarcodeRecognitionProductResponse).productId)
        scan.onBarcodeDetected(BarcodeResult(TintSpec.EAN_13, "5901234123457"))
        assertEquals(ScanCompletedState, scan.scanStateFlow.value)
    }

    /** A lookup that fails (no server) leaves the scan running, so the barcode read again opens its product; one the
     * backend refuses because the free scans are used up (HTTP 429) opens the scan limit's banner. */
    @Test
    fun aFailedLookupKeepsScanningAndARefusedOneOpensTheScanLimits() = runBlocking {
        val (viewModel, engine) = scan()
        val known = BarcodeResult(TintSpec.EAN_13, "4006381333931")
        val port = java.net.URI(server.baseUrl).port
        server.stop()
        engine.onBarcodeDetected(known)
        server = BackendServer.start(port)
        engine.onBarcodeDetected(known)
        assertEquals(OnOpenProductDetails(ProductId("101")), withTimeout(30_000) { viewModel.events.first() })

        server.stop()
        val limited = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        limited.createContext("/") { it.sendResponseHeaders(429, -1); it.close() }
        limited.start()
        try {
            engine.resumeRecognition()
            engine.onBarcodeDetected(known)
            assertEquals(OpenLimits, withTimeout(30_000) { viewModel.events.first() })
        } finally {
            limited.stop(0)
            server = BackendServer.start(port)
        }
    }
}
