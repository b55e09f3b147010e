package app.actions4

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.compose.ui.geometry.Rect
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.barcode3.BarcodeScanViewModel
import app.crop.ForwardedEvent
import app.crop.OnCroppedContinue
import app.crop.OpenCamera
import app.crop.OnCroppedFinished
import app.crop.OpenImageResult
import app.crop.SettingsIconThree
import app.crop.SettingsIconTwo
import app.crop.ShowCropError
import app.cropinteractor.ImageCropInteractor
import app.cropinteractor.cropImage
import app.di.AppComponent
import app.notification.NotificationInteractor
import app.scan.ScanViewModel
import app.screen4.AppLoaderRunner
import com.cyridex.cosmetics.OnSkinApplication
import java.io.File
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
import org.robolectric.annotation.GraphicsMode
import permission.PermissionChecker
import product2.Ingredient
import product2.Product
import product2.RecognitionFromGallery
import product2.SerializableModel
import stubs.backend.BackendServer

/**
 * The image crop step: the photo of the crop type is loaded, turned a quarter, cut to the crop
 * rectangle the screen shows over it, and the confirmed crop is handed on as a file: the submit flow's front photo
 * is kept by its interactor, a photo search's photo is searched (its result list opens, nothing found the error).
 */
@RunWith(AppLoaderRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@OptIn(ExperimentalCoroutinesApi::class)
class ImageCropTest {
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }
    private val context get() = ApplicationProvider.getApplicationContext<OnSkinApplication>()
    private val graph get() = context.generatedComponent() as AppComponent

    @Before fun main() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun reset() {
        Dispatchers.resetMain()
        server.stop()
        System.clearProperty("api.base.url")
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
    }

    /** A photo file of [width] x [height] in one colour. */
    private fun photo(colour: String, width: Int = 64, height: Int = 64): String {
        val file = File(context.cacheDir, "crop-$colour.png")
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.parseColor(colour)) }
            .let { bitmap -> file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        return file.path
    }

    /** The crop step for [type], its photo loaded. */
    private suspend fun cropStep(type: SerializableModel): ProductCaptureViewModel {
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        val viewModel = ProductCaptureViewModel(
            type, Dispatchers.IO, ImageCropInteractor(context, Dispatchers.IO),
            graph.barcodeScanProvider.get() as BarcodeScanViewModel, graph.submitProductInteractorProvider.get() as ScanViewModel,
            NotificationInteractor(context), PermissionChecker(data.PermissionRepository(context)),
            graph.analyticsRepositoryProvider.get() as domain.AnalyticsRepository,
        )
        withTimeout(30_000) { viewModel.state.first { it.bitmap != null } }
        return viewModel
    }

    @Test
    fun aTurnedPhotoIsCutToTheRectangleAndTheConfirmedCropHandedOn() = runBlocking {
        val viewModel = cropStep(Product(photo("#ffff00", 200, 100)))

        // the footer's button turns the 200x100 photo a quarter: 100x200
        viewModel.pushAction(SettingsIconTwo)
        val turned = withTimeout(30_000) { viewModel.state.first { it.bitmap?.width == 100 } }.bitmap!!
        assertEquals(200, turned.height)

        // shown at half size, the rectangle 30x40 at (10, 20) is 60x80 pixels of the photo
        val cropped = cropImage(turned, Rect(0f, 0f, 50f, 100f), Rect(10f, 20f, 40f, 60f))
        assertEquals(60 to 80, cropped.width to cropped.height)

        viewModel.pushAction(OnCroppedFinished(cropped))
        assertEquals(ForwardedEvent, withTimeout(30_000) { viewModel.events.first() })
        val submit = graph.submitProductInteractorProvider.get() as ScanViewModel
        val kept = File(submit.brandName.value!!.path).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals(60 to 80, kept.width to kept.height)
    }

    @Test
    fun anIngredientCropIsKeptAndAFurtherOneOpensTheCamera() = runBlocking {
        val submit = graph.submitProductInteractorProvider.get() as ScanViewModel
        val before = submit.productIngredients.value.size
        val first = cropStep(Ingredient(photo("#00ff00")))
        assertEquals(true, first.state.value.isShowCropExtraButtons)
        first.pushAction(OnCroppedContinue(first.state.value.bitmap!!))
        assertEquals(OpenCamera, withTimeout(30_000) { first.events.first() })
        assertEquals(before + 1, submit.productIngredients.value.size)
    }

    @Test
    fun aPhotoSearchsCropIsSearchedAndItsResultsOpenedNothingFoundTheError() = runBlocking {
        // the stand-in recognizes a product by its picture's colour: the sun fluid's own yellow, and black, which no product has
        val found = cropStep(RecognitionFromGallery(photo("#ffd166")))
        found.pushAction(SettingsIconThree)
        val opened = withTimeout(30_000) { found.events.first() } as OpenImageResult
        val stored = (graph.barcodeScanProvider.get() as BarcodeScanViewModel).loadResult(opened.searchId)
        assertEquals(listOf("104"), stored.map { it.product.productId })

        val nothing = cropStep(RecognitionFromGallery(photo("#000000")))
        nothing.pushAction(SettingsIconThree)
        assertEquals(ShowCropError, withTimeout(30_000) { nothing.events.first() })
    }
}
