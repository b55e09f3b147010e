/*
 * Exercises product submission with the real dependency graph. A ScanViewModel from the component
 * is filled in by BrandSearchViewModel and SubmitProductCategoryViewModel, which both write into
 * that same instance. A ProductCaptureViewModel built around it then submits the form, and the
 * test reads the request BackendServer recorded. Main is replaced by an UnconfinedTestDispatcher
 * before each test and restored after, so Main coroutines start eagerly and delayed ones wait on
 * its scheduler.
 */
package app.scan

import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.category.CategoryUi
import app.coroutine.sync.BrandSearchViewModel
import app.coroutines4.SubmitProductCategoryViewModel
import app.di.AppComponent
import app.ingredient.state.CategoryAction
import app.model.BrandClickAction
import app.model.UpdateSearchQueryAction
import app.search.brand.BrandListItem
import app.search.brand.BrandSearchSubstringUi
import app.search.brand.Letter
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.launch
import app.search.brand.Brand
import com.cyridex.cosmetics.OnSkinApplication
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import media.ImagePath
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import app.screen4.AppLoaderRunner
import stubs.backend.BackendServer

/**
 * Submitting a missing product through the graph's submit interactor and the steps' view models: the brand
 * picked in the brand search, the category picked in the category step and the photos make the request that the
 * ingredients' last crop confirm sends (POST products/requests/ for the barcode, then PUT products/requests/{id}); an incomplete form
 * sends nothing; the brand search lists the brands matching the typed text under their letters.
 */
@RunWith(AppLoaderRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class ScanViewModelTest {
    /**
     * Set while the test instance is built, before interactor() first asks the graph for anything
     * that reads the base URL.
     */
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }
    /**
     * A getter, so each use fetches the application context afresh.
     */
    private val context get() = ApplicationProvider.getApplicationContext<OnSkinApplication>()

    /**
     * The same dispatcher is passed to setMain and advanced by the brand test, so advancing its
     * scheduler moves the debounce clock.
     */
    private val main = UnconfinedTestDispatcher()

    @Before fun main() = Dispatchers.setMain(main)

    @After
    fun stop() {
        Dispatchers.resetMain()
        server.stop()
        System.clearProperty("api.base.url")
    }

    private fun interactor() = (context.generatedComponent() as AppComponent).submitProductInteractorProvider.get() as ScanViewModel

    private fun photo(name: String): ImagePath {
        val file = File(context.cacheDir, name)
        // Writes a real 40×30 JPEG at quality 90, so code that decodes the path gets an actual
        // image; use closes the stream before the path is returned.
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return ImagePath(file.path)
    }

    /** Fills the form's name, brand (brand search) and category (category step) for the barcode. */
    private fun fillIn(scan: ScanViewModel) {
        // The barcode and format set here come back as request.barcode and request.format.
        scan.scanResult.value = ScanResult("4000000000017", "EAN_13")
        scan.updateProductName("Night Repair Cream")
        // The brand view model writes the clicked brand into scan; its name comes back as the
        // brandname field.
        BrandSearchViewModel(scan, SavedStateHandle()).onAction(BrandClickAction(Brand(2, "Botanica Lab", null)))
        // The category id pushed here comes back as the categoryid field.
        SubmitProductCategoryViewModel("", "", scan, SavedStateHandle())
            .pushAction(CategoryAction(CategoryUi("skin.face.cream", "Face creams", false, null)))
    }

    /** The flow's end: the ingredient photo's crop step, confirmed, submits the filled-in product. */
    @Test
    fun theFilledInProductIsSentAsARequestForItsBarcode() = runBlocking {
        ((context.generatedComponent() as AppComponent).syncCoordinatorProvider.get() as app.skin.sync.SkinSyncCoordinator).syncProfile().getOrThrow() // the start's user sync
        val scan = interactor()
        fillIn(scan)
        // The front photo is stored in brandName, as the view model names it.
        scan.brandName.value = photo("front.jpg")
        // WorkManager.initialize throws when WorkManager is already initialized, and an earlier
        // test in the process may have done so.
        if (!androidx.work.WorkManager.isInitialized()) androidx.work.WorkManager.initialize(context, androidx.work.Configuration.Builder().build())
        val graph = context.generatedComponent() as AppComponent
        // Built directly around this scan instance, so confirming the crop submits this filled-in
        // form.
        val crop = app.actions4.ProductCaptureViewModel(
            product2.Ingredient(photo("ingredients.jpg").path), Dispatchers.IO, app.cropinteractor.ImageCropInteractor(context, Dispatchers.IO),
            graph.barcodeScanProvider.get() as app.barcode3.BarcodeScanViewModel, scan,
            app.notification.NotificationInteractor(context), permission.PermissionChecker(data.PermissionRepository(context)),
            graph.analyticsRepositoryProvider.get() as domain.AnalyticsRepository,
        )
        // The confirm is pushed only after the crop state holds the decoded ingredients photo.
        withTimeout(30_000) { crop.state.first { it.bitmap != null } }

        // SettingsIconThree is the action the crop view model takes as confirm.
        crop.pushAction(app.crop.SettingsIconThree)

        assertEquals(app.crop.ProductSubmitted, withTimeout(30_000) { crop.events.first() })
        val request = withTimeout(30_000) {
            // Polls every 20 ms until a request reaches InProgress; single() then also fails if
            // more than one request was created.
            while (server.api.requests.values.none { it.status == "InProgress" }) delay(20)
            server.api.requests.values.single()
        }
        assertEquals("4000000000017", request.barcode)
        assertEquals("EAN_13", request.format)
        assertEquals("Night Repair Cream", request.fields["name"])
        assertEquals("Botanica Lab", request.fields["brandname"])
        assertEquals("skin.face.cream", request.fields["categoryid"])
        // fillIn never sets a gender, yet the request carries "all".
        assertEquals("all", request.fields["gender"])
        assertEquals(1, request.images.size)
    }

    @Test
    fun aFormWithoutAnIngredientPhotoSendsNothing() = runBlocking {
        val scan = interactor()
        fillIn(scan)
        scan.brandName.value = photo("front.jpg")

        // No ingredients photo was given, so this direct submit must not reach the backend at all.
        scan.submitProduct()

        // Empty means not even the barcode POST was made.
        assertTrue(server.api.requests.isEmpty())
    }

    @Test
    fun theBrandSearchListsMatchingBrandsUnderTheirLettersWithTheMatchMarked() = runBlocking {
        val search = BrandSearchViewModel(interactor(), SavedStateHandle())
        // The query has a leading space, which the expected matches below show is ignored.
        search.onAction(UpdateSearchQueryAction(" D"))
        // Does nothing with each event; it is only here to collect the paging data and expose size
        // and snapshot().
        val presenter = object : PagingDataPresenter<BrandListItem>() {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<BrandListItem>) {}
        }
        // Launched in runBlocking's scope, which waits for its children, so it has to be cancelled
        // once the items arrive.
        val collecting = launch { presenter.collectFrom(search.brands.first()) }
        // The search waits for typing to pause (the view model's debounce, on the main dispatcher's clock).
        withTimeout(30_000) {
            while (presenter.size == 0) {
                // Each pass moves the virtual clock 300 ms past the debounce, then waits 20 ms in
                // real time for the search's work to land.
                main.scheduler.advanceTimeBy(300)
                delay(20)
            }
        }
        collecting.cancel()

        // The substrings read as start and length of the match: "D" at 0 in Dermalis, and the
        // lowercase "d" at index 3 of Nordic (N-o-r-d). So matching ignores case, and the trimmed
        // query is one character long.
        assertEquals(
            listOf(
                Letter("D"), Brand(4, "Dermalis", BrandSearchSubstringUi(0, 1)),
                Letter("N"), Brand(7, "Nordic Dew", BrandSearchSubstringUi(3, 1)),
            ),
            presenter.snapshot().items,
        )
    }
}
