/*
 * Drives SubmitFromCameraViewModel and the crop view model directly on the app's graph, with a
 * backend server, reading each one-shot event with first() under a 30 s timeout. Dispatchers.Main
 * is replaced by an UnconfinedTestDispatcher before each test, so work the view models launch on
 * Main runs at once on the caller. The first test walks from front photo to crop, confirm,
 * ingredients tip and ingredient photo. The graph's submit interactor is shared by both view
 * models and carries the cropped front photo between them. The second test fires the shutter
 * action with a CameraController that has no bound camera and expects NavigateBack.
 */
package app.callbacks

import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.actions.CameraCleanupAction
import app.actions4.ProductCaptureViewModel
import app.barcode3.BarcodeScanViewModel
import app.camera3.CameraPhotoCaptured
import app.camera3.NavigateBack
import app.camera3.OpenCropScreen
import app.camera3.ShowFrontOfProductDialog
import app.camera3.ShowIngredientsDialog
import app.camera4.CameraController
import app.crop.ForwardedEvent
import app.crop.SettingsIconThree
import app.cropinteractor.ImageCropInteractor
import app.di.AppComponent
import app.dispatch4.AppHelpers
import app.navigation5.ImageCropScreen
import app.notification.NotificationInteractor
import app.scan.ScanViewModel
import app.screen4.AppLoaderRunner
import camera.CameraPhotoResult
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import permission.PermissionChecker
import product2.DefaultModel
import product2.Ingredient
import product2.Product
import stubs.backend.BackendServer

/**
 * The submit flow's camera step: it opens on the product's front (its tip first); a photo taken opens the
 * crop step over it (the screen the handler resolves), whose confirmed crop the submit interactor keeps as the front
 * photo, on which the step turns to the ingredients (their tip) and its next photo is an ingredient photo. Without a
 * bound camera (none under Robolectric) the shutter's failure closes the step.
 */
@RunWith(AppLoaderRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@OptIn(ExperimentalCoroutinesApi::class)
class CameraStepTest {
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }
    /**
     * These getters re-read the graph on each access. The brandName checks across separate reads
     * of submit hold only if the provider returns one interactor.
     */
    private val context get() = ApplicationProvider.getApplicationContext<OnSkinApplication>()
    private val graph get() = context.generatedComponent() as AppComponent
    private val submit get() = graph.submitProductInteractorProvider.get() as ScanViewModel

    /**
     * Must run before any view model is built, since their Main work is dispatched when launched.
     */
    @Before fun main() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun reset() {
        // Restores the real Main dispatcher so later tests do not inherit the test dispatcher.
        Dispatchers.resetMain()
        server.stop()
        System.clearProperty("api.base.url")
        // Clears any WorkManager delegate set during the test.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
    }

    /**
     * The same submit interactor is passed here and to the crop view model, which is how the
     * confirmed crop reaches the camera step.
     */
    private fun cameraStep() = SubmitFromCameraViewModel(DefaultModel, submit, PermissionChecker(data.PermissionRepository(context)))

    private fun photo(colour: String): String {
        val file = File(context.cacheDir, "camera-$colour.png")
        // Each colour gets its own file name, so the front and ingredient photos are distinct
        // files.
        Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.parseColor(colour)) }
            .let { bitmap -> file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        return file.path
    }

    @Test
    fun aPhotoGoesToTheCropStepWhoseFrontCropTurnsTheStepToTheIngredients() = runBlocking {
        // WorkManager.initialize throws if called twice in one process, hence the check.
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        // With no front photo held, the step opens on the front-of-product tip, asserted next.
        submit.brandName.value = null
        val camera = cameraStep()
        assertEquals(ShowFrontOfProductDialog, withTimeout(30_000) { camera.events.first() })

        val front = photo("#ff0000")
        camera.pushAction(CameraPhotoCaptured(CameraPhotoResult(front)))
        // The cast fails the test if any other event arrives first.
        val opened = withTimeout(30_000) { camera.events.first() } as OpenCropScreen
        // The first photo is typed as a Product crop, carrying the captured path.
        assertEquals(Product(front), opened.imageCropType)
        // the handler opens what the registry gives for the crop destination: the crop step
        assertTrue(AppHelpers.createError(ImageCropScreen(opened.imageCropType)) is app.actions4.ImageCropScreen)

        // Built by hand with the graph's barcode, analytics and submit objects; only the crop
        // interactor and notification helper are new.
        val crop = ProductCaptureViewModel(
            opened.imageCropType, Dispatchers.IO, ImageCropInteractor(context, Dispatchers.IO),
            graph.barcodeScanProvider.get() as BarcodeScanViewModel, submit, NotificationInteractor(context),
            PermissionChecker(data.PermissionRepository(context)), graph.analyticsRepositoryProvider.get() as domain.AnalyticsRepository,
        )
        // Waits until the crop state holds the decoded bitmap before pushing the confirm action.
        withTimeout(30_000) { crop.state.first { it.bitmap != null } }
        // This action confirms the crop. ForwardedEvent is its answer, and the cropped file's path
        // is stored in submit.brandName.
        crop.pushAction(SettingsIconThree)
        assertEquals(ForwardedEvent, withTimeout(30_000) { crop.events.first() })
        assertTrue(File(submit.brandName.value!!.path).exists())

        // The camera step sees the stored front photo and switches to the ingredients tip.
        assertEquals(ShowIngredientsDialog, withTimeout(30_000) { camera.events.first() })
        val list = photo("#00ff00")
        camera.pushAction(CameraPhotoCaptured(CameraPhotoResult(list)))
        // With the front photo held, the second capture is typed Ingredient instead of Product.
        assertEquals(Ingredient(list), (withTimeout(30_000) { camera.events.first() } as OpenCropScreen).imageCropType)
    }

    @Test
    fun theShutterWithNoCameraBoundClosesTheStep() = runBlocking {
        val camera = cameraStep()
        // No camera is bound under Robolectric, so invoking the shutter action makes the capture
        // fail.
        CameraCleanupAction(8, CameraController(context), camera).invoke()
        // Tip events may arrive first; filtering them out means the first other event must be
        // NavigateBack.
        assertEquals(NavigateBack, withTimeout(30_000) { camera.events.first { it != ShowFrontOfProductDialog && it != ShowIngredientsDialog } })
    }
}
