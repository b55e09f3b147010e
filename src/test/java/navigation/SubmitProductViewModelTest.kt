/*
 * Drives SubmitProductViewModel over the scan interactor taken from the app graph, with the local
 * backend serving api.base.url. Each test pushes actions and reads the page's state and effects
 * flows, each wait bounded at 30 s. The first test fills the draft from two sides: the name is
 * typed on the page and the brand is picked in a separate BrandSearchViewModel on the same
 * interactor. It then clears the name and checks the category step and the save effect. The second
 * test checks the two-step quit flow.
 */
package navigation

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.coroutine.sync.BrandSearchViewModel
import app.di.AppComponent
import app.model.BrandClickAction
import app.navigation5.CategoryScreen
import app.navigation5.QuitSubmitProductDialogScreen
import app.scan.ScanViewModel
import app.screen4.AppLoaderRunner
import app.search.brand.Brand
import app.state3.ClearProductName
import app.state3.OpenCategoryDialog
import app.state3.ProductSaved
import app.state3.ScreenIconFour
import app.state3.ScreenIconOne
import app.state3.ScreenIconThree
import app.state3.TryToCloseState
import app.state3.UpdateProductName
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/**
 * The submit page of a missing product over the graph's submit interactor: its basic information follows the
 * draft (the name typed, the brand picked in the brand search) and can continue once both are there, Next goes on to
 * the category step; the brand field opens the brand search; back asks the quit dialog, and confirming it leaves.
 */
@RunWith(AppLoaderRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class SubmitProductViewModelTest {
    /**
     * Started at construction, before the graph's interactor is first asked for; stop undoes the
     * server and the setting.
     */
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }
    private val context get() = ApplicationProvider.getApplicationContext<OnSkinApplication>()

    /**
     * An unconfined main dispatcher runs view-model coroutines launched on Main at once.
     */
    @Before fun main() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun stop() {
        Dispatchers.resetMain()
        server.stop()
        System.clearProperty("api.base.url")
    }

    /**
     * The interactor comes from the graph's provider, so the page and the brand search below share
     * it when given the same instance.
     */
    private fun interactor() = (context.generatedComponent() as AppComponent).submitProductInteractorProvider.get() as ScanViewModel

    @Test
    fun theBasicInformationFollowsTheDraftAndNextGoesOnToTheCategoryStep() = runBlocking {
        val scan = interactor()
        val page = SubmitProductViewModel(scan)

        page.pushAction(UpdateProductName("Night Repair Cream"))
        withTimeout(30_000) { page.state.first { it.productName == "Night Repair Cream" } }
        // A name alone is not enough: canContinue also needs a brand.
        assertFalse(page.currentState.canContinue)

        // Picking the brand writes it into the interactor's draft, and the page's state follows
        // the draft, so canContinue turns true.
        BrandSearchViewModel(scan, SavedStateHandle()).onAction(BrandClickAction(Brand(2, "Botanica Lab", null)))
        val filled = withTimeout(30_000) { page.state.first { it.canContinue } }
        assertEquals("Botanica Lab", filled.selectedBrandField.name)
        // The draft held by the interactor keeps the name typed on the page.
        assertEquals("Night Repair Cream", scan.pendingProduct.value.name)

        page.pushAction(ClearProductName)
        // Clearing the name makes continuing impossible again, even with the brand still set.
        withTimeout(30_000) { page.state.first { !it.canContinue && it.productName.isEmpty() } }

        page.pushAction(OpenCategoryDialog)
        // The filter skips ProductSaved so that the first other effect is the one checked.
        assertEquals(CategoryScreen, withTimeout(30_000) { page.effects.first { it != ProductSaved } })

        // Set false first, so the later wait for true shows that ScreenIconOne turned it back on
        // along with emitting ProductSaved.
        scan.cameraReady.value = false
        page.pushAction(ScreenIconOne)
        assertEquals(ProductSaved, withTimeout(30_000) { page.effects.first() })
        assertTrue(withTimeout(30_000) { scan.cameraReady.first { it } })
    }

    @Test
    fun backAsksTheQuitDialogAndConfirmingItLeaves() = runBlocking {
        val page = SubmitProductViewModel(interactor())

        // The first back action only asks: the page emits TryToCloseState.
        page.pushAction(ScreenIconThree)
        assertEquals(TryToCloseState.INSTANCE, withTimeout(30_000) { page.effects.first { it != ProductSaved } })

        page.pushAction(ScreenIconFour)
        assertEquals(QuitSubmitProductDialogScreen.INSTANCE, withTimeout(30_000) { page.effects.first { it != ProductSaved } })
        // After the confirm effect the product name is still empty, as nothing was typed in this
        // test.
        assertTrue(page.currentState.productName.isEmpty())
    }
}
