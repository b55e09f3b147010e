package i8

import androidx.lifecycle.SavedStateHandle
import c80.a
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
            app.ingredient.state.ProductViewModel::class.java to viewModel(240), // the History tab's
            app.product.submit.PremiumSettingsViewModel::class.java to viewModel(270), // the profile tab's
            app.coroutine6.UserReviewViewModel::class.java to viewModel(380), // the my-reviews list's
            app.notification3.MainViewModel::class.java to viewModel(app.di.AppComponent.MAIN_VIEW_MODEL_ID),
            app.screen2.HomeViewModel::class.java to viewModel(app.di.AppComponent.HOME_VIEW_MODEL_ID),
            // the sunscreen picks' and the UV location screen's view models.
            app.resume2.SunscreenViewModel::class.java to viewModel(app.di.AppComponent.SUNSCREEN_VIEW_MODEL_ID),
            app.location.permission.LocationPermissionViewModel::class.java to viewModel(app.di.AppComponent.LOCATION_PERMISSION_VIEW_MODEL_ID),
            // the submit flow's steps, over the graph's submit interactor.
            app.coroutine.sync.BrandSearchViewModel::class.java to
                Provider<ViewModel> { app.coroutine.sync.BrandSearchViewModel(submitProductInteractor(), savedStateHandle) },
            app.productsubmit.ProductSubmitViewModel::class.java to
                Provider<ViewModel> { app.productsubmit.ProductSubmitViewModel(submitProductInteractor()) },
            app.product.submit2.SubmitProductViewModel::class.java to
                Provider<ViewModel> { app.product.submit2.SubmitProductViewModel(submitProductInteractor()) },
            // the submit page's view model, over the same interactor.
            navigation.SubmitProductViewModel::class.java to Provider<ViewModel> { navigation.SubmitProductViewModel(submitProductInteractor()) },
            // the manual search's view model.
            app.productsearch.ManualSearchViewModel::class.java to Provider { manualSearchViewModel() },
            // the skin & hair questionnaire's view model and its analyzer's.
            skinprofile.PeltaViaProfileViewModel::class.java to viewModel(281),
            app.renrator.ui.ProductRenraTorViewModel::class.java to viewModel(282),

            // the certifications sheet's view model over the catalog API's brands/certs.
            app.ui.providers.CertificationViewModel::class.java to Provider<ViewModel> {
                app.ui.providers.CertificationViewModel(app.delegate.CertificationInteractor(
                    app.network3.NetworkApi((graph as app.di.AppComponent).apiClientProvider.get(), 0)))
            },

            // the home feed's and the mystery game intro's view models.
            app.flow2.ProductViewModel::class.java to viewModel(app.di.AppComponent.HOME_FEED_VIEW_MODEL_ID),
            app.lootbox.ui.MysteryLootboxViewModel::class.java to viewModel(app.di.AppComponent.MYSTERY_INTRO_VIEW_MODEL_ID),
            app.product2.ProductViewModel::class.java to viewModel(app.di.AppComponent.MYSTERY_GAME_VIEW_MODEL_ID),

            // the skin helper chat's view model over the graph's chat interactor and its chat
            // repository, and its all-suggestions dialog's.
            app.skinhelper.SkinHelperViewModel::class.java to Provider<ViewModel> { skinHelperViewModel() },
            app.skinhelper2.SkinHelperViewModel::class.java to Provider<ViewModel> {
                app.skinhelper2.SkinHelperViewModel(
                    app.repository2.SkinHelperInteractor((graph as app.di.AppComponent).applicationContextModule.a),
                )
            },

            // the name-and-avatar screen's and the avatar picker's view models.
            app.flow7.ProfileViewModel::class.java to viewModel(401),
            avatar.AvatarViewModel::class.java to viewModel(402),
            app.flow3.SkinHelperViewModel::class.java to viewModel(403), // the sign-out / delete confirmation's
            account.ui.AccountViewModel::class.java to viewModel(404), // the manage-account screen's
            app.notification.NotificationViewModel::class.java to viewModel(430), // the notifications screen's

            // the community tab's topics segment over the community API.
            app.navigation3.CommunityTopicsViewModel::class.java to Provider<ViewModel> {
                app.navigation3.CommunityTopicsViewModel(app.network3.NetworkApi((graph as app.di.AppComponent).communityClientProvider.get() as io.ktor.client.HttpClient, 0))
            },
            // the community tab's popular and saved segments over its question lists (470) and the
            // question interactor's like / follow (351).
            app.popular.CommunityPopularViewModel::class.java to Provider<ViewModel> {
                app.popular.CommunityPopularViewModel(
                    community(470) as app.community8.CommunityQuestionLists, app.community3.CommunityQuestionViewModel(community(351) as app.data.DataCoordinator),
                    (graph as app.di.AppComponent).userRepositoryProvider.get() as domain.UserRepository,
                )
            },
            // the community guidelines page's: its links open over the activity on screen.
            app.device2.DeviceViewModel::class.java to Provider<ViewModel> {
                val g = graph as app.di.AppComponent
                app.device2.DeviceViewModel(app.device.DeviceInfo(g.applicationContextModule.a, g.activityProvider), g.userRepositoryProvider.get() as domain.UserRepository)
            },
            // the community tab's own: its refresh syncs the followed questions (351).
            app.community8.CommunityViewModel::class.java to Provider<ViewModel> {
                app.community8.CommunityViewModel(app.community3.CommunityQuestionViewModel(community(351) as app.data.DataCoordinator))
            },
            app.topic2.CommunitySavedViewModel::class.java to Provider<ViewModel> {
                app.topic2.CommunitySavedViewModel(
                    community(470) as app.community8.CommunityQuestionLists, app.community3.CommunityQuestionViewModel(community(351) as app.data.DataCoordinator),
                    (graph as app.di.AppComponent).userRepositoryProvider.get() as domain.UserRepository,
                )
            },
            // the skin-match ingredient dialog's over the product repository, with this component's
            // SavedStateHandle (the dialog's cached tag).
            home.MatchTypeIngredientViewModel::class.java to Provider<ViewModel> {
                home.MatchTypeIngredientViewModel(
                    ((graph as app.di.AppComponent).productScan as app.product.scan.ProductScanViewModel).productRepository,
                    savedStateHandle,
                )
            },
            // the match-type explanation dialog's over the product repository, with this component's
            // SavedStateHandle (the product and match kind it explains).
            app.pipeline2.CachedProductViewModel::class.java to Provider<ViewModel> {
                app.pipeline2.CachedProductViewModel(
                    ((graph as app.di.AppComponent).productScan as app.product.scan.ProductScanViewModel).productRepository, savedStateHandle,
                )
            },
        )

        // the chat's view model, with this component's SavedStateHandle (the text field's message).
        private fun skinHelperViewModel(): ViewModel {
            val g = graph as app.di.AppComponent
            val interactor = g.skinHelperInteractorProvider.get() as app.repository2.SkinHelperViewModel
            return app.skinhelper.SkinHelperViewModel(
                interactor, interactor.chatRepository, g.userRepositoryProvider.get() as domain.UserRepository,
                g.analyticsRepositoryProvider.get() as domain.AnalyticsRepository, savedStateHandle, kotlinx.coroutines.Dispatchers.Default,
            )
        }

        // the manual search's view model over the graph's search interactor (190), product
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
            // the scan screen's view model for the camera type the screen opens in.
            app.ui5.ScanViewModel::class.java to app.ui5.ScanViewModelFactory { type -> scanViewModel(type) },

            // the skin & hair profile's details, with the screen's back type.
            app.peltavia.screen.PeltaViaDetailsViewModel::class.java to object : app.peltavia.screen.PeltaViaDetailsViewModel.Factory {
                override fun create(peltaViaDetailsBackType: product2.PeltaViaDetailsBackType) = app.peltavia.screen.PeltaViaDetailsViewModel(
                    peltaViaDetailsBackType, app.di.SwitchingProvider(graph as app.di.AppComponent, 280).get() as interactor.SkinAndHairProfileInteractor,
                )
            },
            // the edit of one profile answer, with the screen's question id.
            app.network5.PeltaViaEditViewModel::class.java to object : app.network5.PeltaViaEditViewModel.Factory {
                override fun create(questionId: String) = app.network5.PeltaViaEditViewModel(
                    questionId, app.di.SwitchingProvider(graph as app.di.AppComponent, 280).get() as interactor.SkinAndHairProfileInteractor,
                )
            },
            // the authorization dialog's model: its origin is the dialog's, its sign-in the graph's (290).
            app.network.AuthorizationScreenModel::class.java to app.di.AuthorizationScreenModelFactory { origin ->
                app.network.AuthorizationScreenModel(origin, app.di.SwitchingProvider(graph as app.di.AppComponent, 290).get() as app.data.ParameterBridge)
            },
            // the code dialog's model: the address and origin are the dialog's.
            app.authorization.VerifyCodeDialogScreenModel::class.java to app.authorization.VerifyCodeDialogScreenModel.Factory { email, where ->
                val coordinator = (graph as app.di.AppComponent).syncCoordinatorProvider.get() as app.skin.sync.SkinSyncCoordinator
                app.authorization.VerifyCodeDialogScreenModel(email, where, app.authorization.VerifyCodeRepository(coordinator), coordinator)
            },
            // the submit flow's category step: its parent category id and name are the screen's.
            app.coroutines4.SubmitProductCategoryViewModel::class.java to
                app.coroutines4.SubmitProductCategoryViewModelFactory { parentId, parentName ->
                    app.coroutines4.SubmitProductCategoryViewModel(parentId, parentName, submitProductInteractor(), savedStateHandle)
                },
            // the write / edit review screen: its type (add to a product, or edit) is the screen's.
            app.coroutines3.UserReviewViewModel::class.java to app.coroutines3.UserReviewViewModelFactory { type ->
                val g = graph as app.di.AppComponent
                app.coroutines3.UserReviewViewModel(
                    type, app.di.SwitchingProvider(g, 300).get() as app.review.translation.ReviewTranslationManager,
                    g.userRepositoryProvider.get() as domain.UserRepository, g.analyticsRepositoryProvider.get() as domain.AnalyticsRepository,
                )
            },
            // the product review list for its product, kept in its SavedStateHandle (PRODUCT_ID).
            app.product4.ProductReviewViewModel::class.java to app.product4.ProductReviewViewModelFactory { productId ->
                savedStateHandle["PRODUCT_ID"] = productId
                app.product4.ProductReviewViewModel(
                    savedStateHandle, productId,
                    app.di.SwitchingProvider(graph as app.di.AppComponent, 300).get() as app.review.translation.ReviewTranslationManager,
                    kotlinx.coroutines.Dispatchers.Default,
                )
            },
            // the rating-update dialog for its update (scored or rejected).
            productrating.ProductRatingUpdateScreenModel::class.java to
                app.inject.ProductRatingUpdateScreenModelFactory { type -> productrating.ProductRatingUpdateScreenModel(type) },

            // the ingredient detail page: the destination's ids, over the catalog API.
            app.ingredient2.IngredientDetailViewModel::class.java to
                app.ingredient2.IngredientDetailViewModelFactory { ingredientId, productId ->
                    app.ingredient2.IngredientDetailViewModel(ingredientId, productId,
                        app.network3.NetworkApi((graph as app.di.AppComponent).apiClientProvider.get(), 0))
                },
            // the all-ingredients page (product.screen.ProductScreen) over the product repository.
            product.screen.ProductViewModel::class.java to
                product.screen.ProductViewModelFactory { productId ->
                    product.screen.ProductViewModel(productId, kotlinx.coroutines.Dispatchers.IO,
                        ((graph as app.di.AppComponent).productScan as app.product.scan.ProductScanViewModel).productRepository)
                },
            // the product details page for the destination's product, its scroll progress the page's;
            // over the product interactor, the brand certificates (brands/certs), the sign-in, history and skin & hair
            // profile interactors, analytics and the user, with this component's SavedStateHandle (the match type).
            app.effects3.ProductViewModel::class.java to
                app.effects3.ProductDetailsViewModelFactory { productId, progress ->
                    val g = graph as app.di.AppComponent
                    app.effects3.ProductViewModel(
                        productId, g.productScan as app.product.scan.ProductScanViewModel,
                        app.delegate.CertificationInteractor(app.network3.NetworkApi(g.apiClientProvider.get(), 0)),
                        g.syncCoordinatorProvider.get() as app.skin.sync.SkinSyncCoordinator,
                        g.historySyncProvider.get() as app.history.sync.ProductHistorySync,
                        app.di.SwitchingProvider(g, 280).get() as interactor.SkinAndHairProfileInteractor,
                        g.analyticsRepositoryProvider.get() as domain.AnalyticsRepository,
                        g.userRepositoryProvider.get() as domain.UserRepository, progress, savedStateHandle,
                    )
                },
            // the topic page for the destination's topic, over the community API (ids 350..353).
            app.community.CommunityViewModel::class.java to object : app.community.CommunityViewModelFactory {
                override fun create(topicId: Int) = app.community.CommunityViewModel(
                    topicId, app.community3.CommunityQuestionViewModel(community(351) as app.data.DataCoordinator),
                    community(352) as app.coroutine.step.CommunityTopicInteractor, (graph as app.di.AppComponent).userRepositoryProvider.get() as domain.UserRepository,
                )
            },
            // the question discussion for the destination's question, its sort kept in this component's
            // SavedStateHandle.
            sl.CommunityQuestionViewModel::class.java to sl.CommunityQuestionViewModel.Factory { questionId ->
                sl.CommunityQuestionViewModel(
                    questionId.id, community(354) as app.community3.CommunityQuestionInteractor,
                    community(353) as app.community2.CommunityMessageManager, savedStateHandle,
                    (graph as app.di.AppComponent).userRepositoryProvider.get() as domain.UserRepository,
                )
            },
            // the message thread for the destination's parent message.
            app.screen4.CommunityMessageViewModel::class.java to app.screen4.CommunityMessageViewModel.Factory { parentMessageId ->
                app.screen4.CommunityMessageViewModel(
                    parentMessageId.id, community(353) as app.community2.CommunityMessageManager,
                    (graph as app.di.AppComponent).userRepositoryProvider.get() as domain.UserRepository,
                )
            },
            // the photo search's result screen: its search id is the screen's; the stored search is
            // read through the graph's barcode scan (250), a result opens through the product interactor.
            app.navigation.ImageResultViewModel::class.java to object : app.navigation.ImageResultViewModel.Factory {
                override fun create(searchId: String): app.navigation.ImageResultViewModel {
                    val g = graph as app.di.AppComponent
                    return app.navigation.ImageResultViewModel(
                        searchId, g.barcodeScanProvider.get() as app.barcode3.BarcodeScanViewModel,
                        g.analyticsRepositoryProvider.get() as domain.AnalyticsRepository,
                        (g.onSkinDatabaseProvider.get() as com.cyridex.database.OnSkinDatabase).getSkinRepository(),
                        g.productScan as app.product.scan.ProductScanViewModel,
                    )
                }
            },
            // the image crop step for the screen's crop type: the photo search over the graph's barcode
            // scan (250), the submit flow's photos to its interactor.
            app.actions4.ProductCaptureViewModel::class.java to app.actions4.ProductCaptureViewModel.Factory { type ->
                val g = graph as app.di.AppComponent
                val context = g.applicationContextModule.a
                app.actions4.ProductCaptureViewModel(
                    type, kotlinx.coroutines.Dispatchers.IO,
                    app.cropinteractor.ImageCropInteractor(context, kotlinx.coroutines.Dispatchers.IO),
                    g.barcodeScanProvider.get() as app.barcode3.BarcodeScanViewModel, submitProductInteractor(),
                    g.notificationInteractorProvider.get() as app.notification.NotificationInteractor,
                    permission.PermissionChecker(data.PermissionRepository(context)),
                    g.analyticsRepositoryProvider.get() as domain.AnalyticsRepository,
                )
            },
            // the submit flow's camera step as it is opened: the photos go to its interactor, the
            // camera permission's asking is counted as the crop step's is.
            app.callbacks.SubmitFromCameraViewModel::class.java to app.callbacks.SubmitFromCameraViewModel.Factory { type ->
                val context = (graph as app.di.AppComponent).applicationContextModule.a
                app.callbacks.SubmitFromCameraViewModel(
                    type, submitProductInteractor(), permission.PermissionChecker(data.PermissionRepository(context)),
                )
            },
            // the "all recommendations" list, the product image viewer
            // and one own review's details for the destination's product, image or review.
            app.job.continuation.ProductViewModel::class.java to object : app.job.continuation.ProductViewModelFactory {
                override fun create(productId: String): app.job.continuation.ProductViewModel {
                    val interactor = (graph as app.di.AppComponent).productScan as app.product.scan.ProductScanViewModel
                    return app.job.continuation.ProductViewModel(productId, interactor.productRepository, interactor)
                }
            },
            // the hair tab's group page for the destination's product and group.
            mysterybox.ui.MysteryLootBoxViewModel::class.java to object : mysterybox.ui.MysteryLootBoxViewModelFactory {
                override fun create(productId: String, groupName: String): mysterybox.ui.MysteryLootBoxViewModel {
                    val interactor = (graph as app.di.AppComponent).productScan as app.product.scan.ProductScanViewModel
                    return mysterybox.ui.MysteryLootBoxViewModel(productId, groupName, interactor.productRepository)
                }
            },
            app.gallery.GalleryImageViewModel::class.java to object : app.gallery.GalleryImageViewModel.Factory {
                override fun create(galleryImage: product2.ProductLink) = app.gallery.GalleryImageViewModel(galleryImage)
            },
            userreview.screen.ReviewViewModel::class.java to object : userreview.screen.ReviewViewModelFactory {
                override fun create(reviewId: String) = userreview.screen.ReviewViewModel(
                    reviewId, review.ReviewInteractor(app.network3.CosmeticsRemoteSource((graph as app.di.AppComponent).apiClientProvider.get(), 0)),
                )
            },
        )

        // the scan screen's view model over a recognition engine of its own (released with it), the graph's
        // product repository, product and premium interactors and analytics, and the camera permission.
        private fun scanViewModel(type: navigation.CameraScanTypeArg): app.ui5.ScanViewModel {
            val g = graph as app.di.AppComponent
            val context = g.applicationContextModule.a
            val products = g.productScan as app.product.scan.ProductScanViewModel
            val premium = g.premiumInteractorProvider.get() as app.steps.PremiumInteractor
            val engine = recognition.RecognitionInteractor(
                products.productRepository,
                premium,
                recognition.RecognitionInteractor.CameraRepository(kotlinx.coroutines.Dispatchers.Main),
                recognition.RecognitionInteractor.GalleryRepository(context, kotlinx.coroutines.Dispatchers.IO),
                g.barcodeScanProvider.get() as app.barcode3.BarcodeScanViewModel, // the photo search
                g.historySyncProvider.get() as app.history.sync.ProductHistorySync, // a found product's entry
            )
            return app.ui5.ScanViewModel(
                type, engine, g.analyticsRepositoryProvider.get() as domain.AnalyticsRepository,
                permission.PermissionInteractor(context), products, premium, kotlinx.coroutines.Dispatchers.Default,
            )
        }

        // a binding of the community pages (ids 350..359).
        private fun community(id: Int) = app.di.SwitchingProvider(graph as app.di.AppComponent, id).get()

        // the submit flow's interactor, one per app.
        private fun submitProductInteractor() =
            (graph as app.di.AppComponent).submitProductInteractorProvider.get() as app.scan.ScanViewModel
    }
}
