package app.job.continuation

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.community.releaseStaleUiDispatcher
import app.di.AppComponent
import app.effects3.ProductDetailsScreen
import app.product.scan.ProductScanViewModel
import app.recommendation.OnRecommendationClick
import app.screen4.AppLoaderRunner
import cafe.adriel.voyager.navigator.Navigator
import com.cyridex.cosmetics.OnSkinApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import product.recommendation.ProductRecommendationUi
import product.ui.LoadedProductDetailsUi
import product.ui.ProductImageUi
import stubs.backend.BackendServer

/**
 * All recommendations (job 22) on its screen: a tapped card opens that product's page (the product destination the
 * app registers), not another list of recommendations.
 */
@RunWith(AppLoaderRunner::class)
class AllRecommendationsScreenTest {
    @get:Rule val rule = createEmptyComposeRule()

    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("api.base.url")
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun aTappedCardOpensItsProductPage() {
        releaseStaleUiDispatcher()
        val context = ApplicationProvider.getApplicationContext<OnSkinApplication>()
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        val interactor = (context.generatedComponent() as AppComponent).productScan as ProductScanViewModel
        // The screen's view model stands in the store the screen reads it from, as its assisted factory would put it.
        val owner = object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }
        val viewModel = ViewModelProvider.create(owner, viewModelFactory {
            initializer { ProductViewModel("101", interactor.productRepository, interactor) }
        })[ProductViewModel::class]
        val screen = ProductScreen("101")
        var navigator: Navigator? = null
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            Navigator(screen) { nav ->
                navigator = nav
                CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { screen.Content() }
            }
        }
        rule.waitForIdle()

        val card = ProductRecommendationUi("103", LoadedProductDetailsUi("Brand", "Name", ProductImageUi(null, null), null, null), false)
        viewModel.pushAction(OnRecommendationClick(card))
        rule.waitUntil(30_000) { navigator!!.items.size == 2 }
        assertEquals("103", (navigator!!.lastItem as ProductDetailsScreen).productId)
    }
}
