/*
 * Builds the product view model through the Hilt view-model component, with the API base URL
 * pointed at a local server. It then pumps the main looper until loading ends or 15 seconds pass,
 * and checks the ingredient rows. WorkManager must be set up before the graph's view model is
 * created. Teardown removes the WorkManager delegate, stops the server and clears the property, so
 * later tests in the same process do not see them.
 */
package product.screen

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.dalmezo.IngredientRisk
import app.dalmezo.ProductIngredientUi
import app.di.AppComponent
import app.screen4.AppLoaderRunner
import com.cyridex.cosmetics.OnSkinApplication
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * The all-ingredients page as the activity's view-model factory makes it on the app's graph and the backend
 * stand-in: the product (GET products/{id}) is stored and its ingredients listed in the manufacturer's order, each
 * with the risk of its score.
 */
@RunWith(AppLoaderRunner::class)
class AllIngredientsTest {
    /**
     * The property is set while the field initializes, before any graph object can read it; the
     * base URL is the server's plus the api/ path.
     */
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }
    private val app get() = ApplicationProvider.getApplicationContext<OnSkinApplication>()

    @Before
    fun initializeWorkManager() {
        // WorkManager is process-wide and a second initialize call throws, hence the isInitialized
        // guard.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
    }

    @After
    fun stop() {
        // Dropping the delegate makes isInitialized false again, so the next test's guard
        // initializes WorkManager anew.
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    @Test
    fun listsTheIngredientsInTheManufacturersOrderWithTheirRisks() {
        val component = i8.s_2(11, app.generatedComponent() as AppComponent, Unit).savedStateHandle(SavedStateHandle())
            .viewModelLifecycle(RetainedLifecycleImpl()).build() as HiltViewModelFactory.ViewModelFactoriesEntryPoint
        // The factory is looked up in the assisted map by view-model class, and create takes the
        // product id; "102" is the product the expected rows below describe.
        val vm = (component.hiltViewModelAssistedMap.getValue(ProductViewModel::class.java) as ProductViewModelFactory).create("102")
        // Polls against a 15-second deadline. Each pass runs pending main-looper tasks, then
        // sleeps 20 ms so background work can post its result. If loading never ends, the loop
        // just stops and the assertion below fails on the list.
        val end = System.currentTimeMillis() + 15_000
        while (vm.state.value.isLoading && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The expected list is compared in order, so the rows must come in the product's own
        // order, not sorted by risk or name.
        assertEquals(
            listOf(
                "Water" to IngredientRisk.NO_RISK, "Sodium lauryl sulfate" to IngredientRisk.MODERATE_RISK,
                "Salicylic acid" to IngredientRisk.LOW_RISK, "Alcohol denat." to IngredientRisk.LOW_RISK,
                "Fragrance" to IngredientRisk.MODERATE_RISK, "Methylparaben" to IngredientRisk.LOW_RISK,
            ),
            vm.state.value.ingredients.map { (it as ProductIngredientUi).let { row -> row.title to row.risk } },
        )
    }
}
