package co

import app.screen4.AppLoaderRunner
import androidx.test.core.app.ApplicationProvider
import app.navigation5.ProductAnalyzingDialogScreen
import cafe.adriel.voyager.core.registry.ScreenRegistry
import com.cyridex.cosmetics.OnSkinApplication
import eo.ScreenAction
import eo.ScreenEffect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The "we are analyzing this product" sheet: once the app has started, the sheet's destination (which the
 * History tab opens for a product still in the lab) resolves to the sheet, and its OK finishes it.
 */
@RunWith(AppLoaderRunner::class)
class ProductAnalyzingSheetTest {
    @Test
    fun theAnalysingSheetIsRegisteredAndItsOkFinishesIt() = runBlocking {
        ApplicationProvider.getApplicationContext<OnSkinApplication>()
        assertTrue(ScreenRegistry.get(ProductAnalyzingDialogScreen.INSTANCE) is ActionScreen)

        val viewModel = ActionViewModel()
        viewModel.pushAction(ScreenAction.Submit)
        assertEquals(ScreenEffect.Finish, viewModel.effects.first())
    }
}
