package app.navigation

import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.barcode3.BarcodeScanViewModel
import app.di.AppComponent
import app.imageresult.ImageResultAction
import app.imageresult.ui.ImageResultItemUi
import app.product.scan.ProductScanViewModel
import app.screen4.AppLoaderRunner
import app.ui5.ScanViewModel
import camera.CameraPhotoResult
import com.cyridex.cosmetics.OnSkinApplication
import com.cyridex.database.OnSkinDatabase
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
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
import org.robolectric.annotation.GraphicsMode
import permission.PermissionInteractor
import product3.ProductId
import recognition.RecognitionInteractor
import recognition.text.CameraType
import scancontract.PhotoTaken
import scanmode.ScanMode
import stubs.backend.BackendServer

/**
 * Photo recognition from the scan screen's photo mode: a photo is searched (POST products/image-search on
 * the backend stand-in), its search opens the result list, which lists the stored search's products, and a result's
 * click opens its product page; a photo the backend finds nothing in shows the recognition error.
 */
@RunWith(AppLoaderRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@OptIn(ExperimentalCoroutinesApi::class)
class ImageResultTest {
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }
    private val context get() = ApplicationProvider.getApplicationContext<OnSkinApplication>()
    private val graph get() = context.generatedComponent() as AppComponent

    @Before fun main() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun stop() {
        Dispatchers.resetMain()
        server.stop()
        System.clearProperty("api.base.url")
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
    }

    /** The scan screen's view model in photo mode, over an engine with the graph's photo search. */
    private fun photoScan(): ScanViewModel {
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        val products = graph.productScan as ProductScanViewModel
        val premium = graph.premiumInteractorProvider.get() as app.steps.PremiumInteractor
        val engine = RecognitionInteractor(
            products.productRepository, premium,
            RecognitionInteractor.CameraRepository(Dispatchers.IO),
            RecognitionInteractor.GalleryRepository(context, Dispatchers.IO),
            graph.barcodeScanProvider.get() as BarcodeScanViewModel,
        )
        return ScanViewModel(
            CameraType.PHOTO, engine, graph.analyticsRepositoryProvider.get() as domain.AnalyticsRepository,
            PermissionInteractor(context), products, premium, Dispatchers.Default,
        )
    }

    /** A camera photo of one colour (the stand-in recognizes a product by its picture's colour). */
    private fun photo(colour: String): CameraPhotoResult {
        val file = File(context.cacheDir, "photo-$colour.png")
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.parseColor(colour)) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return CameraPhotoResult(file.path)
    }

    private fun results(searchId: String) = ImageResultViewModel(
        searchId, graph.barcodeScanProvider.get() as BarcodeScanViewModel,
        graph.analyticsRepositoryProvider.get() as domain.AnalyticsRepository,
        (graph.onSkinDatabaseProvider.get() as OnSkinDatabase).getSkinRepository(),
        graph.productScan as ProductScanViewModel,
    )

    /** The crop step the scan screen's photo opens ([opened]), its whole photo confirmed: what it opens then. */
    private suspend fun cropped(opened: Any?): Any? {
        val crop = app.actions4.ProductCaptureViewModel(
            (opened as app.barcode.camera.OnOpenCropScreen).imageCropType, Dispatchers.IO,
            app.cropinteractor.ImageCropInteractor(context, Dispatchers.IO), graph.barcodeScanProvider.get() as BarcodeScanViewModel,
            graph.submitProductInteractorProvider.get() as app.scan.ScanViewModel, app.notification.NotificationInteractor(context),
            permission.PermissionChecker(data.PermissionRepository(context)), graph.analyticsRepositoryProvider.get() as domain.AnalyticsRepository,
        )
        withTimeout(30_000) { crop.state.first { it.bitmap != null } }
        crop.pushAction(app.crop.SettingsIconThree)
        return withTimeout(30_000) { crop.events.first() }
    }

    /** The scan screen's photo of [colour]: the result list of the search its crop step opens. */
    private fun searchedItems(colour: String): Pair<ImageResultViewModel, List<ImageResultItemUi>> = runBlocking {
        val scan = photoScan()
        // opened for the photo camera, the scanner is in its photo mode
        withTimeout(5_000) { scan.state.first { it.scanMode == ScanMode.PHOTO } }
        scan.pushAction(PhotoTaken(photo(colour)))
        val opened = cropped(withTimeout(20_000) { scan.events.first() }) as app.crop.OpenImageResult
        val viewModel = results(opened.searchId)
        val items = withTimeout(30_000) { viewModel.state.first { it.productItems.isNotEmpty() } }.productItems
        viewModel to items.filterIsInstance<ImageResultItemUi>()
    }

    @Test
    fun aPhotoOpensItsResultsAndAResultItsProductPage() = runBlocking {
        // the sun fluid's own picture: its exact match; the lemonade of a close yellow, ranked below it, is left out
        val (viewModel, items) = searchedItems("#ffd166")
        assertEquals(listOf("104" to true), items.map { it.productId.value to it.isExactMatch })

        val page = async { viewModel.productInteractor.productDetails.first() }
        viewModel.pushAction(ImageResultAction.OnResultClick(items.first().transitionType))
        assertEquals(ProductId("104"), withTimeout(30_000) { page.await() })
    }

    @Test
    fun withoutAnExactMatchTheCloseProductsAreListedBestFirst() {
        val (_, items) = searchedItems("#f8d46a")
        assertEquals(listOf("104" to false, "110" to false), items.map { it.productId.value to it.isExactMatch })
        // four close products (the lemonade, the sport spray, the curl shampoo and the sun fluid): the best three are listed
        val (_, four) = searchedItems("#f2b480")
        assertEquals(listOf("110", "105"), four.take(2).map { it.productId.value })
        assertEquals(3, four.size)
    }

    @Test
    fun aGalleryImageIsSearchedToo() = runBlocking {
        // the gallery's pick comes as a URI, which the engine reads into a file of its own before the search
        val scan = photoScan()
        val picked = android.net.Uri.fromFile(File(photo("#8ecae6").imagePath)).toString()
        scan.recognitionInteractor.recognize(CameraPhotoResult(picked), image.ImageSource.GALLERY)
        val opened = cropped(withTimeout(20_000) { scan.events.first() }) as app.crop.OpenImageResult
        val items = withTimeout(30_000) { results(opened.searchId).state.first { it.productItems.isNotEmpty() } }.productItems
        assertEquals(listOf("101"), items.filterIsInstance<ImageResultItemUi>().map { it.productId.value })
    }

    @Test
    fun aPhotoOfNothingKnownShowsTheRecognitionError() = runBlocking {
        val scan = photoScan()
        scan.pushAction(PhotoTaken(photo("#000000")))
        assertEquals(app.crop.ShowCropError, cropped(withTimeout(20_000) { scan.events.first() }))
    }
}
