package app.actions4

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.compose.ui.geometry.Rect
import androidx.test.core.app.ApplicationProvider
import app.barcode3.BarcodeScanViewModel
import app.crop.ForwardedEvent
import app.crop.OnCroppedFinished
import app.crop.SettingsIconTwo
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
import product2.Product

/**
 * The image crop step (jobs 12/26): the photo of the crop type is loaded, turned a quarter, cut to the crop
 * rectangle the screen shows over it, and the confirmed crop is handed on as a file (here the submit flow's front
 * photo, which its interactor keeps).
 */
@RunWith(AppLoaderRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@OptIn(ExperimentalCoroutinesApi::class)
class ImageCropTest {
    private val context get() = ApplicationProvider.getApplicationContext<OnSkinApplication>()
    private val graph get() = context.generatedComponent() as AppComponent

    @Before fun main() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After fun reset() = Dispatchers.resetMain()

    @Test
    fun aTurnedPhotoIsCutToTheRectangleAndTheConfirmedCropHandedOn() = runBlocking {
        val photo = File(context.cacheDir, "front.png")
        Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.YELLOW) }
            .let { bitmap -> photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val submit = graph.submitProductInteractorProvider.get() as ScanViewModel
        val viewModel = ProductCaptureViewModel(
            Product(photo.path), Dispatchers.IO, ImageCropInteractor(context, Dispatchers.IO),
            graph.barcodeScanProvider.get() as BarcodeScanViewModel, submit, NotificationInteractor(context),
            PermissionChecker(data.PermissionRepository(context)), graph.analyticsRepositoryProvider.get() as domain.AnalyticsRepository,
        )
        withTimeout(30_000) { viewModel.state.first { it.bitmap != null } }

        // the footer's button turns the 200x100 photo a quarter: 100x200
        viewModel.pushAction(SettingsIconTwo)
        val turned = withTimeout(30_000) { viewModel.state.first { it.bitmap?.width == 100 } }.bitmap!!
        assertEquals(200, turned.height)

        // shown at half size, the rectangle 30x40 at (10, 20) is 60x80 pixels of the photo
        val cropped = cropImage(turned, Rect(0f, 0f, 50f, 100f), Rect(10f, 20f, 40f, 60f))
        assertEquals(60 to 80, cropped.width to cropped.height)

        viewModel.pushAction(OnCroppedFinished(cropped))
        assertEquals(ForwardedEvent, withTimeout(30_000) { viewModel.events.first() })
        val kept = File(submit.brandName.value!!.path).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals(60 to 80, kept.width to kept.height)
    }
}
