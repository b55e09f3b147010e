package product.screen

import app.screen4.AppLoaderRunner
import android.app.Application
import domain.ProductRepository
import ingredients.state.FallbackIconOne
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import app.dalmezo.IngredientRisk
import app.dalmezo.ProductIngredientUi
import app.ingredients.model.IngredientEntity
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import product.model.ProductEvent
import java.lang.reflect.Proxy

/** Product details: the screen's view model asks the repository to load its product, lists its stored ingredients, and closes. */
// Under Robolectric: the main dispatcher's lookup reads android.os.Build, which on the plain class path breaks later Robolectric tests.
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
@OptIn(ExperimentalCoroutinesApi::class)
class ProductViewModelTest {
    @Before fun main() = Dispatchers.setMain(UnconfinedTestDispatcher())
    @After fun reset() = Dispatchers.resetMain()

    @Test
    fun loadsItsProductOnStartAndClosesOnClose() = runBlocking {
        val asked = mutableListOf<String>()
        // The repository's implementation (app/tasks2/ProductSyncRepository) is not in the build yet: record the calls.
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProductRepository::class.java)) { _, method, args ->
            asked += "${method.name}(${args?.first()})"
            if (method.name == "productIngredients") listOf(IngredientEntity(7, "Water", 0, 100, null, null, null, null)) else Unit
        } as ProductRepository
        val viewModel = ProductViewModel("101", Dispatchers.Unconfined, repository)
        assertEquals(listOf("getProduct(101)", "productIngredients(101)"), asked)
        assertFalse(viewModel.state.value.isLoading)
        assertEquals(listOf(ProductIngredientUi(7, "Water", null, false, IngredientRisk.NO_RISK)), viewModel.state.value.ingredients)
        viewModel.onAction(FallbackIconOne.Close)
        assertEquals(ProductEvent.Close, viewModel.events.first())
    }
}
