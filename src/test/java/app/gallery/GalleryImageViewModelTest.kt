package app.gallery

import app.screen4.AppLoaderRunner
import android.app.Application
import gallerystate.GalleryAction
import gallerystate.GalleryEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import product2.ProductLink

/** Product image viewer: the screen shows the tapped image and goes back on the back click. */
// Under Robolectric: the main dispatcher's lookup reads android.os.Build, which on the plain class path breaks later Robolectric tests.
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
@OptIn(ExperimentalCoroutinesApi::class)
class GalleryImageViewModelTest {
    @Before fun main() = Dispatchers.setMain(UnconfinedTestDispatcher())
    @After fun reset() = Dispatchers.resetMain()

    @Test
    fun showsTheImageAndNavigatesBack() = runBlocking {
        val viewModel = GalleryImageViewModel(ProductLink("https://img.example/101.png"))
        assertEquals("https://img.example/101.png", viewModel.state.value.model)
        viewModel.onAction(GalleryAction.BackClick)
        assertEquals(GalleryEvent.NavigateBack, viewModel.events.first())
    }
}
