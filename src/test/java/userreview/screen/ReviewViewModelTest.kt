package userreview.screen

import app.screen4.AppLoaderRunner
import android.app.Application
import app.network3.anonymousRemote
import app.review4.CreateProductUserReviewRequest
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import product.ui.ProductImageUi
import review.ReviewInteractor
import review.ui.OnOpenProductImage
import review.ui.OpenProductImage
import reviewui.EditClick
import reviewui.LoadData
import reviewui.OpenEditReview
import reviewui.ShowErrorDialog
import stubs.backend.BackendServer

/** My review details: ReviewViewModel on the app's ReviewInteractor and remote source, against the backend stand-in. */
// Under Robolectric: the main dispatcher's lookup reads android.os.Build, which on the plain class path breaks later Robolectric tests.
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
@OptIn(ExperimentalCoroutinesApi::class)
class ReviewViewModelTest {
    private val server = BackendServer.start()

    @Before fun main() = Dispatchers.setMain(UnconfinedTestDispatcher())
    @After fun stop() { Dispatchers.resetMain(); server.stop() }

    @Test
    fun showsTheReviewWithItsProductThenOpensTheEditor() = runBlocking {
        val remote = anonymousRemote(server, "device-32")
        val id = remote.fetchUserReviews2("101", CreateProductUserReviewRequest(4, true, "Nice", "Light and fresh")).getOrThrow().reviewId
        val viewModel = ReviewViewModel(id, ReviewInteractor(remote))
        viewModel.onAction(LoadData)
        val state = withTimeout(30_000) { viewModel.state.first { !it.loading && it.productInfoUi != null } }
        assertEquals(listOf("Nice", "Light and fresh", 4), listOf(state.reviewInfoUi.header, state.reviewInfoUi.text, state.reviewInfoUi.rating))
        assertEquals("Hydra Boost Day Cream", state.productInfoUi!!.name)
        viewModel.onAction(EditClick)
        assertEquals(OpenEditReview(id), viewModel.events.first())
    }

    /** A review that can't be read shows the error dialog and the screen stays loading. */
    @Test
    fun aMissingReviewShowsTheErrorDialog() = runBlocking {
        val viewModel = ReviewViewModel("999999", ReviewInteractor(anonymousRemote(server, "device-33")))
        viewModel.onAction(LoadData)
        assertTrue(withTimeout(30_000) { viewModel.events.first() } is ShowErrorDialog)
        assertTrue(viewModel.state.value.loading)
    }

    /** The product image opens in full size, or as its thumbnail when it has no full one. */
    @Test
    fun opensTheProductImageOrItsThumbnail() = runBlocking {
        val viewModel = ReviewViewModel("1", ReviewInteractor(anonymousRemote(server, "device-34")))
        viewModel.onAction(OnOpenProductImage(ProductImageUi("full.png", "thumb.png")))
        viewModel.onAction(OnOpenProductImage(ProductImageUi(null, "thumb.png")))
        assertEquals(OpenProductImage("full.png"), viewModel.events.first())
        assertEquals(OpenProductImage("thumb.png"), viewModel.events.first())
    }
}
