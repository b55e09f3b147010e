package di

import androidx.activity.ComponentActivity
import app.notification3.HairAge
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The activity's Hilt component managers under one name (kind 0: the activity component manager MainActivity
 * creates; kind 1: the retained component manager it holds). [activity] is the activity whose view-model store
 * keeps the retained component; [host] is, for kind 0, the retained manager and, for kind 1, the activity itself
 * (MainActivity.initComponent reads both).
 */
class ActivityComponentManager(activity: ComponentActivity, kind: Int) : GeneratedComponentManager<Any> {

    @JvmField val activity: ComponentActivity = activity

    @JvmField val host: Any = if (kind == 0) ActivityComponentManager(activity, 1) else activity

    private val component by lazy { ActivityComponent(activity) }

    override fun generatedComponent(): Any = component
}

/**
 * The activity component: MainActivity's injector ([HairAge]; the activity has no injected fields) and the entry
 * point of Hilt's default view-model factories and of the compiled hiltViewModel() calls (HiltViewModelFactory's
 * ActivityCreatorEntryPoint, reached as r9.g_2: [a] is the app graph, [b] the retained component, the static a()
 * the view-model key set, and i8.s_2 kind 11 the view-model component builder over them). The view models of its
 * key set (the main one, the tab host's) are made by their providers in i8.s_2; Hilt's factory hands any other class
 * to the activity's default factory.
 */
class ActivityComponent(@JvmField val activity: ComponentActivity) : HairAge, DefaultViewModelFactories.ActivityEntryPoint,
    dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    dagger.hilt.internal.GeneratedComponent, app.di.ViewModelComponentEntryPoint, cafe.adriel.voyager.hilt.ScreenModelEntryPoint,
    app.component.ActivityComponentImpl, di.viewmodel.ViewModelFactoriesEntryPoint {

    /** The app graph: the Application's generated component. */
    val a: Any get() = (activity.application as GeneratedComponentManager<*>).generatedComponent()!!

    /** The retained component: the holder that the activity's retained view model (ViewModelCleaner) keeps. */
    val b: Any
        get() = androidx.lifecycle.ViewModelProvider(activity.viewModelStore, a80.ViewModelFactory(activity, 1))
            .get(ViewModelCleaner::class.java).holder

    override fun getViewModelKeys(): Map<Class<*>, Boolean> = a()

    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder = i8.s_2(11, a, b)

    companion object {
        /** The Hilt view models' key set (each class mapped to true): the main view model's and the tab host's. */
        @JvmStatic
        fun a(): Map<Class<*>, Boolean> =
            // the skin & hair questionnaire's, its analyzer's, the profile details' and the answer edit's view models.
            listOf(
                skinprofile.PeltaViaProfileViewModel::class.java, app.renrator.ui.ProductRenraTorViewModel::class.java,
                app.peltavia.screen.PeltaViaDetailsViewModel::class.java, app.network5.PeltaViaEditViewModel::class.java,
            ).associateWith { true } +
            // the ingredient detail page's, the all-ingredients page's and the certifications sheet's.
            mapOf(app.ingredient2.IngredientDetailViewModel::class.java to true, product.screen.ProductViewModel::class.java to true,
                app.ui.providers.CertificationViewModel::class.java to true) +
            mapOf(app.notification3.MainViewModel::class.java to true, app.screen2.HomeViewModel::class.java to true) +
            mapOf(app.effects3.ProductViewModel::class.java to true) + // the product details page's
            // the sunscreen picks' and the UV location screen's view models.
            mapOf(app.resume2.SunscreenViewModel::class.java to true, app.location.permission.LocationPermissionViewModel::class.java to true) + listOf(
                // the submit flow's steps.
                app.coroutine.sync.BrandSearchViewModel::class.java, app.productsubmit.ProductSubmitViewModel::class.java,
                app.product.submit2.SubmitProductViewModel::class.java, app.coroutines4.SubmitProductCategoryViewModel::class.java,
            ).associateWith { true } +
            // the profile tab's view model.
            mapOf(app.product.submit.PremiumSettingsViewModel::class.java to true) +
            // the manual search's view model.
            mapOf(app.productsearch.ManualSearchViewModel::class.java to true) +
            mapOf(app.ui5.ScanViewModel::class.java to true) + // the scan screen's
            mapOf(app.ingredient.state.ProductViewModel::class.java to true) + // the History tab's
            mapOf(app.network.AuthorizationScreenModel::class.java to true, app.authorization.VerifyCodeDialogScreenModel::class.java to true) + // the authorization and code dialogs'
            // the write / edit review screen's and the rating-update dialog's
            mapOf(app.coroutines3.UserReviewViewModel::class.java to true, productrating.ProductRatingUpdateScreenModel::class.java to true) +
            // the home feed's and the mystery game intro's view models.
            mapOf(app.flow2.ProductViewModel::class.java to true, app.lootbox.ui.MysteryLootboxViewModel::class.java to true) +
            mapOf(app.product2.ProductViewModel::class.java to true) +
            // the skin helper chat's and its all-suggestions dialog's.
            mapOf(app.skinhelper.SkinHelperViewModel::class.java to true, app.skinhelper2.SkinHelperViewModel::class.java to true) +
            // the product review list's and the my-reviews list's
            mapOf(app.product4.ProductReviewViewModel::class.java to true, app.coroutine6.UserReviewViewModel::class.java to true) +
            // the name-and-avatar screen's and the avatar picker's
            mapOf(app.flow7.ProfileViewModel::class.java to true, avatar.AvatarViewModel::class.java to true) +
            // the manage-account screen's and its sign-out / delete-account confirmation's
            mapOf(account.ui.AccountViewModel::class.java to true, app.flow3.SkinHelperViewModel::class.java to true) +
            // the topic page's, the question discussion's, the message thread's and the community tab's topics segment's
            mapOf(app.community.CommunityViewModel::class.java to true, sl.CommunityQuestionViewModel::class.java to true,
                app.screen4.CommunityMessageViewModel::class.java to true, app.navigation3.CommunityTopicsViewModel::class.java to true) +
            mapOf(app.navigation.ImageResultViewModel::class.java to true) + // the photo search's result list
            mapOf(app.notification.NotificationViewModel::class.java to true) + // the notifications screen's
            mapOf(navigation.SubmitProductViewModel::class.java to true) + // the submit page's
            mapOf(app.actions4.ProductCaptureViewModel::class.java to true) + // the image crop step's
            mapOf(app.callbacks.SubmitFromCameraViewModel::class.java to true) + // the submit flow's camera step's
            // the community tab's popular and saved segments'
            mapOf(app.popular.CommunityPopularViewModel::class.java to true, app.topic2.CommunitySavedViewModel::class.java to true,
                app.community8.CommunityViewModel::class.java to true, app.device2.DeviceViewModel::class.java to true) +
            mapOf(app.pipeline2.CachedProductViewModel::class.java to true) + // the match-type explanation dialog's
            mapOf(home.MatchTypeIngredientViewModel::class.java to true) + // the skin-match tag dialog's
            mapOf(mysterybox.ui.MysteryLootBoxViewModel::class.java to true) + // the hair tab's group page's
            // the "all recommendations" list's, the product image viewer's, one own review's details'
            mapOf(app.job.continuation.ProductViewModel::class.java to true, app.gallery.GalleryImageViewModel::class.java to true,
                userreview.screen.ReviewViewModel::class.java to true)
    }

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(a(), i8.s_2(11, a, b))

    // the screen models by class (voyager-hilt's screenModels(), u8.a_2): the report-a-mistake sheet's.
    override fun c(): Map<Class<out cafe.adriel.voyager.core.model.ScreenModel>, javax.inject.Provider<cafe.adriel.voyager.core.model.ScreenModel>> =
        mapOf(app.screen.VelroVioStore::class.java to javax.inject.Provider { app.screen.VelroVioStore(Unit) })

    // the same key set and component builder under the names the mystery game board reads them by.
    override fun viewModelKeySet(): Map<Class<*>, Boolean> = a()

    override fun viewModelComponentBuilder(): ViewModelComponentBuilder = i8.s_2(11, a, b)

    // the screen models' assisted factories (voyager-hilt's getScreenModel): the "barcode not found"
    // dialog's, over the graph's barcode scan.
    override fun screenModelFactories(): Map<Class<*>, javax.inject.Provider<Any>> = mapOf(
        app.di.BarcodeNotFoundScreenModelFactory::class.java to javax.inject.Provider<Any> {
            app.di.BarcodeNotFoundScreenModelFactory { value, format ->
                dispatch.BarcodeNotFoundScreenModel(
                    value, format, (a as app.di.AppComponent).barcodeScanProvider.get() as app.barcode3.BarcodeScanViewModel,
                )
            }
        },
        // the UV index screen's model and its overview dialog's.
        app.screen3.UvIndexViewModel::class.java to javax.inject.Provider<Any> {
            app.di.SwitchingProvider(a as app.di.AppComponent, app.di.AppComponent.UV_INDEX_VIEW_MODEL_ID).get()
        },
        // the sunscreen tips dialog's model.
        app.screen5.ProductRatingScreenModel::class.java to javax.inject.Provider<Any> {
            app.di.SwitchingProvider(a as app.di.AppComponent, app.di.AppComponent.SUNSCREEN_TIPS_MODEL_ID).get()
        },
    )

    // the app graph and the retained component as compiled hiltViewModel() calls read them (app.component.ActivityComponentImpl).
    override val parent: Any get() = a
    override val retained: Any get() = b
}
