/*
 * Stores two skin-match tags for product 105 through the app graph's product DAO. It then builds
 * the dialog's view model through Hilt's factory as the dialog does and sends it the tapped tag.
 * It waits until the state shows that tag's title, its match kind and its description with the
 * markup parsed. The setup swaps the main dispatcher and WorkManager before the graph is used, and
 * stop restores both.
 */
package home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import java.util.concurrent.Executor
import app.data.ProductDao
import app.data.ProductMatchInsertAdapter
import app.di.AppComponent
import app.match.Match
import app.match.MatchType
import app.screen4.AppLoaderRunner
import app.skinmatch.ProductSkinMatchTag
import app.tasks2.ProductSyncRepository
import com.cyridex.cosmetics.OnSkinApplication
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import di.ActivityComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import product.ingredient.CacheProductMatchTypeIngredientData

/**
 * The skin-match tag dialog: its view model, made as the dialog's compiled hiltViewModel() makes it (Hilt's
 * factory over the activity component's view-model key set and builder: the graph's product repository and a
 * SavedStateHandle), is handed the tapped tag and shows the stored tag's match, name and description.
 */
@RunWith(AppLoaderRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class MatchTypeIngredientViewModelTest {
    @Before
    fun main() {
        // An unconfined main dispatcher starts coroutines launched on Main at once on the calling
        // thread.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        val app = ApplicationProvider.getApplicationContext<OnSkinApplication>()
        // Work enqueued through WorkManager runs synchronously on the enqueuing thread.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setExecutor(Executor { it.run() }).build()))
    }

    @After
    fun stop() {
        Dispatchers.resetMain()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun theTappedTagShowsItsStoredMatchNameAndDescription() = runBlocking {
        // Reaches the DAO through the graph's productScan binding, then its repository, then the
        // repository's local data source owner, so the rows land in the store the view model
        // reads.
        val g = ApplicationProvider.getApplicationContext<OnSkinApplication>().generatedComponent() as AppComponent
        val repository = (g.productScan as app.product.scan.ProductScanViewModel).productRepository
        val dao = (repository as ProductSyncRepository).productLocalDataSource.owner as ProductDao
        // The tags as the skin-match fetch stores them (product_skin_match_tag).
        withContext(Dispatchers.IO) {
            // The insert runs on the IO dispatcher, off the runBlocking thread.
            ProductMatchInsertAdapter(dao, dao.database, 1).insert(
                listOf(
                    ProductSkinMatchTag("105", "Oily skin", "1 helpful, 0 to watch", MatchType.ITS_MATCH, "Helpful: <b>Niacinamide</b>."),
                    ProductSkinMatchTag("105", "Acne", "0 helpful, 1 to watch", MatchType.NOT_A_MATCH, "To watch: Fragrance."),
                ),
            )
        }
        // As home.MatchTypeIngredientItem makes it: Hilt's factory over the activity component's key set and builder.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val component = ActivityComponent(activity)
        // The same construction as in AssistedViewModelsTest: the activity's default factory is
        // the delegate.
        val factory = HiltViewModelFactory(ActivityComponent.a(), activity.defaultViewModelProviderFactory, i8.s_2(11, component.a, component.b))
        // Scoped to the activity's store, so the model gets a SavedStateHandle from the activity's
        // defaults.
        val viewModel = ViewModelProvider(activity, factory)[MatchTypeIngredientViewModel::class.java]

        // Keyed by product id and tag name, so only the "Oily skin" row should be shown, not
        // "Acne".
        viewModel.onAction(CacheProductMatchTypeIngredientData("105", "Oily skin"))

        // The load is asynchronous, so this waits up to 30 s for the first state with a non-empty
        // title.
        val state = withTimeout(30_000) { viewModel.state.first { it.title.isNotEmpty() } }
        assertEquals("Oily skin", state.title)
        assertEquals(Match.INSTANCE, state.matchRateUi)
        // toSpanned parses the stored <b> markup, so the plain text read back has the tags
        // removed.
        assertEquals("Helpful: Niacinamide.", state.description.toSpanned().text)
    }
}
