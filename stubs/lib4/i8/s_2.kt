package i8

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import javax.inject.Provider

/**
 * R8 short name of the app's generated Hilt component builders (Dagger's *CBuilder classes, merged under one name and
 * told apart by kind). Kind 11 is the view-model component builder that HiltViewModelFactory asks for a view model's
 * component: made with the app graph ([graph]) and the retained component ([retained]), given the view model's
 * SavedStateHandle and ViewModelLifecycle, it builds a [ViewModelComponent] whose map holds a provider for each class
 * of the activity component's key set (di.ActivityComponent.a()).
 */
class s_2(private val kind: Int, @JvmField val graph: Any, @JvmField val retained: Any) : ViewModelComponentBuilder {

    private var savedStateHandle: SavedStateHandle? = null
    private var viewModelLifecycle: ViewModelLifecycle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
        savedStateHandle = handle
        return this
    }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder {
        this.viewModelLifecycle = viewModelLifecycle
        return this
    }

    override fun build(): dagger.hilt.android.components.ViewModelComponent = when (kind) {
        11 -> ViewModelComponent(
            graph,
            retained,
            checkNotNull(savedStateHandle) { "SavedStateHandle must be set" },
            checkNotNull(viewModelLifecycle) { "ViewModelLifecycle must be set" },
        )
        else -> throw AssertionError(kind)
    }

    /**
     * The view-model component (Dagger's ViewModelCImpl): the providers of the Hilt view models, keyed by class. No
     * view model of the key set is in this build yet, so the map is empty and HiltViewModelFactory hands every class
     * to the activity's default factory.
     */
    class ViewModelComponent(
        @JvmField val graph: Any,
        @JvmField val retained: Any,
        @JvmField val savedStateHandle: SavedStateHandle,
        @JvmField val viewModelLifecycle: ViewModelLifecycle,
    ) : dagger.hilt.android.components.ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.internal.GeneratedComponent {

        override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = mapOf(
            app.ingredient.state.ProductViewModel::class.java to viewModel(240), // <history>: the History tab's (job 25)
            app.notification3.MainViewModel::class.java to viewModel(app.di.AppComponent.MAIN_VIEW_MODEL_ID),
            app.screen2.HomeViewModel::class.java to viewModel(app.di.AppComponent.HOME_VIEW_MODEL_ID),
            // <sunscreen>: the sunscreen picks' (job 55) and the UV location screen's (job 54) view models.
            app.resume2.SunscreenViewModel::class.java to viewModel(app.di.AppComponent.SUNSCREEN_VIEW_MODEL_ID),
            app.location.permission.LocationPermissionViewModel::class.java to viewModel(app.di.AppComponent.LOCATION_PERMISSION_VIEW_MODEL_ID),
            // <scan>: the submit flow's steps (job 26), over the graph's submit interactor.
            app.coroutine.sync.BrandSearchViewModel::class.java to
                Provider<ViewModel> { app.coroutine.sync.BrandSearchViewModel(submitProductInteractor(), savedStateHandle) },
            app.productsubmit.ProductSubmitViewModel::class.java to
                Provider<ViewModel> { app.productsubmit.ProductSubmitViewModel(submitProductInteractor()) },
            app.product.submit2.SubmitProductViewModel::class.java to
                Provider<ViewModel> { app.product.submit2.SubmitProductViewModel(submitProductInteractor()) },
            // <search>: the manual search's view model (job 14).
            app.productsearch.ManualSearchViewModel::class.java to Provider { manualSearchViewModel() },
            // <product>: the certifications sheet's view model (job 21) over the catalog API's brands/certs.
            app.ui.providers.CertificationViewModel::class.java to Provider<ViewModel> {
                app.ui.providers.CertificationViewModel(app.delegate.CertificationInteractor(
                    app.network3.NetworkApi((graph as app.di.AppComponent).apiClientProvider.get(), 0)))
            },
        )

        // <search>: the manual search's view model (job 14) over the graph's search interactor (190), product
        // interactor, premium interactor and network state, with this component's SavedStateHandle (its query).
        private fun manualSearchViewModel(): ViewModel {
            val g = graph as app.di.AppComponent
            val products = g.productScan as app.product.scan.ProductScanViewModel
            return app.productsearch.ManualSearchViewModel(
                kotlinx.coroutines.Dispatchers.IO, products, savedStateHandle,
                g.analyticsRepositoryProvider.get() as domain.AnalyticsRepository,
                g.manualSearchProvider.get() as search2.ProductSearch,
                g.premiumInteractorProvider.get() as app.steps.PremiumInteractor,
                products.productRepository,
                g.networkStateManagerProvider.get() as app.network.NetworkStateManager,
            )
        }

        /** A view model of the app graph's id [id], made anew for each request (view models are unscoped). */
        private fun viewModel(id: Int) = Provider { app.di.SwitchingProvider(graph as app.di.AppComponent, id).get() as ViewModel }

        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = mapOf(
            // <scan>: the submit flow's category step (job 26): its parent category id and name are the screen's.
            app.coroutines4.SubmitProductCategoryViewModel::class.java to
                app.coroutines4.SubmitProductCategoryViewModelFactory { parentId, parentName ->
                    app.coroutines4.SubmitProductCategoryViewModel(parentId, parentName, submitProductInteractor(), savedStateHandle)
                },
            // <product>: the ingredient detail page (job 19): the destination's ids, over the catalog API.
            app.ingredient2.IngredientDetailViewModel::class.java to
                app.ingredient2.IngredientDetailViewModelFactory { ingredientId, productId ->
                    app.ingredient2.IngredientDetailViewModel(ingredientId, productId,
                        app.network3.NetworkApi((graph as app.di.AppComponent).apiClientProvider.get(), 0))
                },
            // <product>: the all-ingredients page (product.screen.ProductScreen) over the product repository.
            product.screen.ProductViewModel::class.java to
                product.screen.ProductViewModelFactory { productId ->
                    product.screen.ProductViewModel(productId, kotlinx.coroutines.Dispatchers.IO,
                        ((graph as app.di.AppComponent).productScan as app.product.scan.ProductScanViewModel).productRepository)
                },
        )

        // <scan>: the submit flow's interactor, one per app.
        private fun submitProductInteractor() =
            (graph as app.di.AppComponent).submitProductInteractorProvider.get() as app.scan.ScanViewModel
    }
}
