package app.di

import c80.a
import coroutine2.mysteryProductDataStore

/**
 * This version's provider by id of [AppComponent] (AppComponent's init hands each id to one; the four-argument
 * app/di/SwitchingProvider.java is another version's, with UV-diary view models, and stays out of the build).
 * An id whose binding is not in this build fails as Dagger's switching providers do, with its id.
 */
class SwitchingProvider(@JvmField val component: AppComponent, @JvmField val id: Int) : f80.c_2<Any> {
    override fun get(): Any = when (id) {
        AppComponent.DEPENDENCIES_ID -> component.createDependencies()
        AppComponent.STATE_HOLDER_ID -> app.lifecycle.StateHolder()
        AppComponent.LIFECYCLE_INTERACTOR_ID -> app.lifecycle3.LifecycleInteractor(component.stateHolder.get())
        AppComponent.MAIN_SCOPE_ID -> kotlinx.coroutines.MainScope()
        AppComponent.NOTIFICATION_CLICK_HANDLER_ID ->
            notificationclick.NotificationClickManager(component.mainScopeProvider.get())
        AppComponent.NOTIFICATION_HELPER_ID -> app.notification4.NotificationHelper(
            appContext(),
            notification.NotificationIntentFactory(appContext()),
            androidx.core.app.NotificationManagerCompat.from(appContext()), notificationInteractor(),
        )
        AppComponent.NOTIFICATION_CENTER_ID -> app.push.PushFlowHolder()
        AppComponent.CHANNEL_MANAGER_ID -> app.inject.IoContextHolder(appContext(), kotlinx.coroutines.Dispatchers.IO)
        AppComponent.SESSION_TOKENS_ID ->
            app.auth.AnonymousSessionTokens(
                appContext(), app.network3.NetworkApi(component.authClientProvider.get(), 0), database(),
                app.network3.QuestionRepository(component.authClientProvider.get()),
            )
        AppComponent.API_CLIENT_ID -> apiClient(0, component.sessionTokensProvider.get())
        AppComponent.AUTH_CLIENT_ID -> apiClient(2, null)
        // The analytics repository: every tracker sends through the analytics stand-in (stubs/sdk/local/analytics).
        8 -> local.analytics.LocalAnalytics().let { sender ->
            val search = app.analytics.SearchTracker(sender)
            val favourite = app.analytics.FavouriteTracker(sender)
            val questions = app.analytics.SkinQuestionsTracker(sender)
            val review = app.analytics.ReviewTracker(sender)
            app.tasks2.TrackingRepository(
                search, favourite, questions, favourite, search, favourite, review, favourite, app.util2.MultiTypeHolder(sender),
                questions, review, questions, favourite, review, review, questions, search, search, kotlinx.coroutines.Dispatchers.IO,
            )
        }
        // The user's own reviews (the review workers' repository): a user-review store over the database and the backend.
        38 -> repository.RemoteUserReviewRepository(
            com.google.firebase.messaging.s_2().also {
                it.database = database()
                it.c = app.network3.CosmeticsRemoteSource(component.apiClientProvider.get(), 0)
            },
        )
        // The worker factories of workerFactory(): each builds its worker with the worker's dependencies.
        59 -> androidx.hilt.work.WorkerAssistedFactory { context, parameters ->
            com.cyridex.cosmetics.worker.cases.VelroVioWorker(
                context, parameters, kotlinx.coroutines.Dispatchers.IO,
                app.tasks2.MistakeReportRepositoryImpl(app.network3.ApiService(component.apiClientProvider.get())),
                files.ImageFileManager(context),
            )
        }
        39 -> androidx.hilt.work.WorkerAssistedFactory { context, parameters ->
            com.cyridex.cosmetics.worker.cases.DeleteMyUserReviewWorker(
                context, parameters, component.provider38.get() as repository.UserReviewRepository,
                component.analyticsRepositoryProvider.get() as domain.AnalyticsRepository, kotlinx.coroutines.Dispatchers.IO,
            )
        }
        52 -> androidx.hilt.work.WorkerAssistedFactory { context, parameters ->
            com.cyridex.cosmetics.worker.cases.FetchAndUpdateUserReviewForProductFirstPage(
                context, parameters, component.provider38.get() as repository.UserReviewRepository, kotlinx.coroutines.Dispatchers.IO,
            )
        }
        // The authorization repository (the sign-in coordinator's, 74): the stored sign-in sessions and the auth API's
        // token, e-mail code, logout and account-deletion calls.
        75 -> app.tasks2.ItemRepository(
            app.bridge2.TaggedDelegate(database().getDaoHolder2()),
            amplitude.identity.AnalyticsDataSource(
                app.network3.NetworkApi(component.authClientProvider.get(), 0),
                app.network3.NetworkApi(apiClient(2, component.sessionTokensProvider.get()), 0),
                app.callbacks2.TaskRunner(),
            ),
            kotlinx.coroutines.Dispatchers.IO,
        )
        // OnSkinDatabase (scoped at ON_SKIN_DATABASE_ID; the unscoped id 19 hands on to that one).
        AppComponent.ON_SKIN_DATABASE_ID -> androidx.room.Room.databaseBuilder(
            appContext(), com.cyridex.database.OnSkinDatabase::class.java, "on_skin_database",
        ).build()
        19 -> component.onSkinDatabase.get()
        // The user (the `user` table's DAO and auth/v1/users/me with the session token) and the skin & hair profile.
        30 -> data.UserRepositoryImpl(
            kotlinx.coroutines.Dispatchers.IO, database().getNetworkMonitor(),
            app.network3.NetworkApi(apiClient(2, component.sessionTokensProvider.get()), 0),
        )
        AppComponent.SKIN_AND_HAIR_PROFILE_REPOSITORY_ID -> shared.SkinAndHairProfileRepositoryImpl(
            kotlinx.coroutines.Dispatchers.IO,
            shared.SkinAndHairProfileLocalDataSource(dao.SkinAndHairProfileDaoImpl(database())),
            app.network3.CosmeticsRemoteSource(component.apiClientProvider.get(), 0),
            appContext().getSharedPreferences("skin_and_hair_profile", android.content.Context.MODE_PRIVATE),
        )
        55 -> androidx.hilt.work.WorkerAssistedFactory { context, parameters ->
            com.cyridex.cosmetics.worker.cases.FetchPeltaViaQuestionsWorker(
                context, parameters, kotlinx.coroutines.Dispatchers.IO, skinAndHairProfileRepository(),
            )
        }
        64 -> androidx.hilt.work.WorkerAssistedFactory { context, parameters ->
            com.cyridex.cosmetics.worker.cases.UpdatePeltaViaProfileWorker(
                context, parameters, kotlinx.coroutines.Dispatchers.IO, skinAndHairProfileRepository(), userRepository(),
            )
        }
        65 -> androidx.hilt.work.WorkerAssistedFactory { context, parameters ->
            com.cyridex.cosmetics.worker.cases.UpdateUserAvatarWorker(context, parameters, kotlinx.coroutines.Dispatchers.IO, userRepository())
        }
        66 -> androidx.hilt.work.WorkerAssistedFactory { context, parameters ->
            com.cyridex.cosmetics.worker.cases.UpdateUserNameWorker(context, parameters, kotlinx.coroutines.Dispatchers.IO, userRepository())
        }
        // The product-sync workers, over the product repository.
        53 -> androidx.hilt.work.WorkerAssistedFactory { context, parameters ->
            com.cyridex.cosmetics.worker.cases.FetchMysteryProductWorker(context, parameters, productSyncRepository())
        }
        54 -> androidx.hilt.work.WorkerAssistedFactory { context, parameters ->
            com.cyridex.cosmetics.worker.cases.FetchPopularProductsWorker(context, parameters, productSyncRepository())
        }
        57 -> androidx.hilt.work.WorkerAssistedFactory { context, parameters ->
            com.cyridex.cosmetics.worker.cases.FetchSunscreenProductsWorker(context, parameters, productSyncRepository())
        }
        58 -> androidx.hilt.work.WorkerAssistedFactory { context, parameters ->
            com.cyridex.cosmetics.worker.cases.LeftFromMysteryGameWorker(context, parameters, productSyncRepository())
        }
        61 -> androidx.hilt.work.WorkerAssistedFactory { context, parameters ->
            com.cyridex.cosmetics.worker.cases.ResetMysteryGameWinStatusWorker(
                context, parameters, productSyncRepository(), kotlinx.coroutines.Dispatchers.IO,
            )
        }
        // The app's billing: LocalBillingManager over the Play Billing client (app/billing3's BillingManager);
        // with no store here every query answers unpaid.
        3 -> app.billing.LocalBillingManagerImpl(
            app.billing3.BillingManager(
                appContext(), component.mainScopeProvider.get(), app.billing2.ProductCatalog(), component.activityProvider.holder,
            ),
            app.billing2.ProductCatalog(), component.mainScopeProvider.get(), kotlinx.coroutines.Dispatchers.IO,
        )
        // the backend's subscription (active_subscription) and the premium interactor over it, which keeps
        // the product scan and search counts in its own preferences.
        AppComponent.PREMIUM_REPOSITORY_ID -> app.repository.PremiumRepository(
            app.network3.ApiService(component.apiClientProvider.get()), database(), kotlinx.coroutines.Dispatchers.IO,
        )
        AppComponent.PREMIUM_INTERACTOR_ID -> app.steps.PremiumInteractorImpl(
            component.premiumRepositoryProvider.get() as app.repository.PremiumRepository,
            appContext().getSharedPreferences("premium_limits", android.content.Context.MODE_PRIVATE),
        )
        // The banner interactor (banner archives named by Remote Config, unzipped into the banner folder)
        // and the download worker's factory over it.
        41 -> remoteConfig().let { config ->
            app.async.BannerManager(
                component.mainScopeProvider.get(),
                app.tasks2.StartupConfigHolder(
                    appContext(), kotlinx.coroutines.Dispatchers.IO, app.adapter.Adapter(null as Any?),
                    app.config.RemoteConfigFetcher(config), app.remoteconfig.RemoteConfigWrapper(config),
                    app.remoteconfig.RemoteConfigProvider(config), app.remoteconfig.RemoteConfigSource(config),
                ),
                app.tasks2.BannerRepository(
                    kotlinx.coroutines.Dispatchers.IO, app.init.BannerDirectory(appContext(), 0), null,
                    app.adapter.Adapter(null as Any?), null, app.remoteconfig.RemoteConfigProvider(config),
                ),
                local.analytics.LocalAnalytics(),
                component.googleBillingServiceProvider.get() as app.billing.LocalBillingManager,
            )
        }
        40 -> androidx.hilt.work.WorkerAssistedFactory { context, parameters ->
            com.cyridex.cosmetics.worker.cases.DownloadFbBannerWorker(
                context, parameters, kotlinx.coroutines.Dispatchers.IO, component.provider41.get() as banner.BannerInteractor,
            )
        }
        // The product/mystery interactor (app.product.scan.ProductScanViewModel, AppComponent.productScan): its
        // certifications and brands over the main API and OnSkinDatabase's certification and brand DAOs.
        AppComponent.PRODUCT_SCAN_ID -> app.product.scan.ProductScanViewModel(
            component.mainScopeProvider.get(), kotlinx.coroutines.Dispatchers.IO, productSyncRepository(),
            app.tasks2.CertificationRepository(
                kotlinx.coroutines.Dispatchers.IO,
                app.delegate2.ComponentDelegate(app.network3.NetworkApi(component.apiClientProvider.get(), 0)),
                amplitude.identity.BarcodeUploader(database().getCallbackAdapter()),
            ),
            app.tasks2.BrandRepository(
                kotlinx.coroutines.Dispatchers.IO,
                app.bridge2.TaggedDelegate(database().getSkinRepository()),
                amplitude.identity.BarcodeUploader(
                    app.network3.CosmeticsRemoteSource(component.apiClientProvider.get(), 0),
                    app.network3.NetworkApi(component.apiClientProvider.get(), 0),
                ),
            ),
            component.analyticsRepositoryProvider.get() as domain.AnalyticsRepository,
            database().getSkinRepository(),
            app.state5.WorkerProvider(appContext()),
        )
        // the manual product search: its search state, the recent manual-search products of the
        // product DAO and the favourites, combined in the app's scope; the products found come from GET products/search.
        AppComponent.MANUAL_SEARCH_ID -> search2.ProductSearch(
            appScope(), kotlinx.coroutines.Dispatchers.IO, productSyncRepository(),
            component.analyticsRepositoryProvider.get() as domain.AnalyticsRepository,
        )
        // The sign-in / user-sync coordinator (the start's user sync; sign-in, sign-out and account deletion): the premium check over the
        // store's billing (3), the authorization repository (75), the user, profile, product and analytics repositories,
        // the notification repository, the UV repository, and the review and followed-question stores it wipes.
        74 -> app.skin.sync.SkinSyncCoordinator(
            app.premium.BarcodeDatabase(component.googleBillingServiceProvider.get() as app.billing.LocalBillingManager),
            component.provider75.get() as app.tasks2.ItemRepository,
            skinAndHairProfileRepository(),
            productSyncRepository(),
            userRepository(),
            component.analyticsRepositoryProvider.get() as domain.AnalyticsRepository,
            component.userNotificationRepositoryProvider.get() as app.tasks2.NotificationRepository,
            app.data.ChatQuestionLoader(
                database(), app.location.LocationProvider(appContext(), appScope(), kotlinx.coroutines.Dispatchers.IO),
                kotlinx.coroutines.Dispatchers.IO,
            ),
            com.google.firebase.messaging.s_2().also { it.database = database() },
            app.data.DataCoordinator(
                apiClient(1, component.sessionTokensProvider.get()), app.data.FollowedQuestionDao(database()),
                kotlinx.coroutines.Dispatchers.IO,
            ),
            appScope(),
        )
        // The notification repository (push token, the notification switch, the click flows of the home screen).
        AppComponent.USER_NOTIFICATION_REPOSITORY_ID -> notificationInteractor().let { interactor ->
            app.tasks2.NotificationRepository(
                notificationsource.NotificationLocalSource(interactor), app.push.FcmTokenProvider(),
                datasource.UserLocalDataSource(appContext(), interactor), component.notificationClickHandlerProvider.get(),
                notificationcleaner.NotificationCleaner(appContext()), kotlinx.coroutines.Dispatchers.IO, appScope(),
            )
        }
        AppComponent.NOTIFICATION_INTERACTOR_ID -> app.notification.NotificationInteractor(appContext())
        AppComponent.REMOTE_CONFIG_ID -> com.google.firebase.remoteconfig.FirebaseRemoteConfig(appContext())
        // The app start: remote config and the start flags, banner downloads, consent, the user sync.
        AppComponent.APP_START_INTERACTOR_ID -> remoteConfig().let { config ->
            startup.AppStartInteractor(
                app.tasks2.StartupConfigHolder(
                    appContext(), kotlinx.coroutines.Dispatchers.IO,
                    app.adapter.Adapter(app.sync2.AppComponent(startup.startupFlagsStore(appContext()))),
                    app.config.RemoteConfigFetcher(config), app.remoteconfig.RemoteConfigWrapper(config),
                    app.remoteconfig.RemoteConfigProvider(config), app.remoteconfig.RemoteConfigSource(config),
                ),
                app.state5.UniqueWorkManager(androidx.work.WorkManager.getInstance(appContext())),
                app.state5.WorkerProvider(appContext()),
                startup.ConsentFlow(
                    startup.CurrentActivityTracker(appContext() as android.app.Application),
                    app.tasks2.CmpManagerHolder(app.loading.ConsentStore(appContext())),
                ),
                component.syncCoordinatorProvider.get() as app.skin.sync.SkinSyncCoordinator,
                component.analyticsRepositoryProvider.get() as domain.AnalyticsRepository,
                notificationInteractor(),
                startup.OnboardingTracker(local.analytics.LocalAnalytics()),
                startup.OnboardingAssets(appContext()),
                kotlinx.coroutines.Dispatchers.IO,
                appScope(),
            )
        }
        // the tab host's collaborators and the deep links.
        AppComponent.PROFILE_INTERACTOR_ID -> app.resume3.ProfileInteractor()
        AppComponent.ITEM_SYNC_REPOSITORY_ID -> app.tasks2.ItemSyncRepository(
            kotlinx.coroutines.Dispatchers.IO,
            app.data.DataHolder(0, database().getMultiTypeHandler(), database()),
            app.network3.NetworkApi(component.apiClientProvider.get(), 0),
        )
        AppComponent.HISTORY_SYNC_ID -> app.history.sync.ProductHistorySync(
            component.itemSyncRepositoryProvider.get() as app.tasks2.ItemSyncRepository,
            productSyncRepository(),
            component.analyticsRepositoryProvider.get() as domain.AnalyticsRepository,
            app.tasks2.LocalDataRepository(kotlinx.coroutines.Dispatchers.IO, app.adapter.Adapter(database() as Any?)),
            kotlinx.coroutines.Dispatchers.IO,
        )
        AppComponent.DEEPLINK_INTERACTOR_ID -> app.deeplink.DeeplinkInteractor()
        AppComponent.NETWORK_STATE_MANAGER_ID -> app.network.NetworkStateManagerImpl(appContext(), userRepository().observeLocal())
        // The skin helper's chat interactor, which the tab host reads too: over the chat API and the chat tables.
        AppComponent.SKIN_HELPER_INTERACTOR_ID -> app.repository2.SkinHelperViewModel(
            appScope(),
            app.repository.SkinHelperRepository(
                appContext(), database(), app.chat2.ChatService(component.apiClientProvider.get()),
                app.remoteconfig.ChatConfigProvider(remoteConfig()),
                appContext().getSharedPreferences("skin_helper", android.content.Context.MODE_PRIVATE), kotlinx.coroutines.Dispatchers.IO,
            ),
            component.premiumRepositoryProvider.get() as app.repository.PremiumRepository,
            component.analyticsRepositoryProvider.get() as domain.AnalyticsRepository,
            userRepository(),
            kotlinx.coroutines.Dispatchers.IO,
        )
        // The tab host's view model, a new one for each request.
        AppComponent.HOME_VIEW_MODEL_ID -> permission.PermissionChecker(data.PermissionRepository(appContext())).let { permissions ->
            app.screen2.HomeViewModel(
                app.user.UserInteractor(userRepository(), component.sessionTokensProvider.get()),
                component.analyticsRepositoryProvider.get() as domain.AnalyticsRepository,
                component.profileInteractorProvider.get() as app.resume3.ProfileInteractor,
                permissions,
                userRepository(),
                component.userNotificationRepositoryProvider.get() as app.tasks2.NotificationRepository,
                component.historySyncProvider.get() as app.history.sync.ProductHistorySync,
                component.deeplinkInteractorProvider.get() as app.deeplink.DeeplinkInteractor,
                component.productScan as app.product.scan.ProductScanViewModel,
                productSyncRepository(),
                component.skinHelperInteractorProvider.get() as app.repository2.SkinHelperViewModel,
                component.premiumInteractorProvider.get() as app.steps.PremiumInteractor,
                component.networkStateManagerProvider.get() as app.network.NetworkStateManager,
                component.appStartInteractorProvider.get() as startup.AppStartInteractor,
                app.permissions.StartPermissionManager(appContext(), permissions),
                kotlinx.coroutines.Dispatchers.IO,
                app.tasks2.BannerRepository(
                    kotlinx.coroutines.Dispatchers.IO, app.init.BannerDirectory(appContext(), 0), null,
                    app.adapter.Adapter(null as Any?), null, app.remoteconfig.RemoteConfigProvider(remoteConfig()),
                ),
            )
        }
        AppComponent.MAIN_VIEW_MODEL_ID ->
            app.notification3.MainViewModel(
                component.deeplinkInteractorProvider.get() as app.deeplink.DeeplinkInteractor,
                // the notification click's UV repository, notification repository and UV index repository.
                (component.syncCoordinatorProvider.get() as app.skin.sync.SkinSyncCoordinator).uvRepository,
                component.userNotificationRepositoryProvider.get() as app.tasks2.NotificationRepository,
                SwitchingProvider(component, AppComponent.UV_INDEX_REPOSITORY_ID).get() as app.storage.UvIndexRepositoryImpl,
                // the app start it runs and follows, the signed-in user and the premium status.
                component.appStartInteractorProvider.get() as startup.AppStartInteractor,
                userRepository(),
                component.premiumInteractorProvider.get() as app.steps.PremiumInteractor,
            )

        // the History tab's view model over the product repository.
        240 -> app.ingredient.state.ProductViewModel(
            productSyncRepository(),
            component.historySyncProvider.get() as app.history.sync.ProductHistorySync,
            permission.PermissionChecker(data.PermissionRepository(appContext())),
        )
        // the profile tab's view model (ids 270..279 are profile's) over the user, the questionnaire's
        // interactor (280), analytics, the premium interactor, the store's billing (3), the network state and the device.
        270 -> app.product.submit.PremiumSettingsViewModel(
            appContext(), userRepository(),
            SwitchingProvider(component, 280).get() as interactor.SkinAndHairProfileInteractor,
            profiledomain.ProfileAnalytics(component.analyticsRepositoryProvider.get() as domain.AnalyticsRepository),
            component.premiumInteractorProvider.get() as app.steps.PremiumInteractor,
            (component.googleBillingServiceProvider.get() as app.billing.LocalBillingManagerImpl).billingManager,
            component.networkStateManagerProvider.get() as app.network.NetworkStateManager,
            app.device.DeviceInfo(appContext(), component.activityProvider),
        )
        // the barcode scan over the photo search (260), the barcode lookup (the product repository's
        // findProduct, kept for the scan), the product repository, the photo files and the product store.
        AppComponent.BARCODE_SCAN_ID -> app.barcode3.BarcodeScanViewModel(
            appScope(), kotlinx.coroutines.Dispatchers.IO,
            component.imageSearchProvider.get() as app.barcode.ImageSearchUseCase,
            app.barcode.BarcodeRepository(
                kotlinx.coroutines.Dispatchers.IO,
                component.googleBillingServiceProvider.get() as app.billing.LocalBillingManager,
                component.premiumRepositoryProvider.get() as app.repository.PremiumRepository,
                remote.BarcodeRecognitionRemoteDataSource(productSyncRepository()),
                local.BarcodeRecognitionLocalDataSource(),
                analyzer.BarcodeImageAnalyzerUtils(),
            ),
            productSyncRepository(),
            app.barcode.GalleryQuery(appContext()),
            amplitude.identity.TaskHolder(
                database().getProductDao(), coroutine2.MysteryProductStore(appContext().mysteryProductDataStore),
                java.io.File(appContext().cacheDir, "image_search"),
            ),
        )
        // the submit flow's interactor: the product repository's barcode, category and request calls,
        // the camera and recognition coordinator, the photo store, the brand list, the history and analytics.
        AppComponent.SUBMIT_PRODUCT_INTERACTOR_ID -> app.scan.ScanViewModel(
            notification.AnalyzingProductNotifier(appContext()),
            productSyncRepository(),
            app.tasks2.ImageAnalysisCoordinator(
                ixlenor.ObjectDetectionImageAnalyzerUtils(), textrecognition.TextRecognitionImageAnalyzerUtils(),
                appScope(), kotlinx.coroutines.Dispatchers.IO,
            ),
            app.barcode.GalleryQuery(appContext()),
            app.tasks2.BrandRepository(
                kotlinx.coroutines.Dispatchers.IO,
                app.bridge2.TaggedDelegate(database().getSkinRepository()),
                amplitude.identity.BarcodeUploader(
                    app.network3.CosmeticsRemoteSource(component.apiClientProvider.get(), 0),
                    app.network3.NetworkApi(component.apiClientProvider.get(), 0),
                ),
            ),
            component.itemSyncRepositoryProvider.get() as app.tasks2.ItemSyncRepository,
            component.analyticsRepositoryProvider.get() as domain.AnalyticsRepository,
            userRepository(),
            appScope(),
            kotlinx.coroutines.Dispatchers.IO,
        )
        // the sunscreen picks' view model over the product repository and interactor; the UV
        // location screen's over the sign-in coordinator's UV repository and the stored request count.
        AppComponent.SUNSCREEN_VIEW_MODEL_ID ->
            app.resume2.SunscreenViewModel(productSyncRepository(), component.productScan as app.product.scan.ProductScanViewModel)
        AppComponent.LOCATION_PERMISSION_VIEW_MODEL_ID -> app.location.permission.LocationPermissionViewModel(
            app.uv.UvInteractorTwo((component.syncCoordinatorProvider.get() as app.skin.sync.SkinSyncCoordinator).uvRepository),
            permission.PermissionChecker(data.PermissionRepository(appContext())),
            component.analyticsRepositoryProvider.get() as domain.AnalyticsRepository,
        )
        // the photo search: the photo upload of the main API, the image_search DAO, the product DAO
        // with the cropped photos' folder, and the store's purchases for the search priority.
        AppComponent.IMAGE_SEARCH_ID -> {
            val billing = component.googleBillingServiceProvider.get() as app.billing.LocalBillingManager
            val productDao = database().getProductDao()
            app.barcode.ImageSearchUseCase(
                kotlinx.coroutines.Dispatchers.IO, billing, app.premium.BarcodeDatabase(billing),
                amplitude.identity.BarcodeUploader(app.network3.QuestionRepository(component.apiClientProvider.get())),
                app.adapter.Adapter(database().getDaoHolder3()),
                amplitude.identity.TaskHolder(
                    productDao, coroutine2.MysteryProductStore(appContext().mysteryProductDataStore),
                    java.io.File(appContext().cacheDir, "image_search"),
                ),
                imageutil.ImageUtils(),
            )
        }
        // the skin & hair questionnaire's interactor and view models (ids 280..289 are questionnaire's).
        280 -> interactor.SkinAndHairProfileInteractor(
            skinAndHairProfileRepository(), app.state5.WorkerProvider(appContext()), kotlinx.coroutines.Dispatchers.IO,
        )
        281 -> skinprofile.PeltaViaProfileViewModel(SwitchingProvider(component, 280).get() as interactor.SkinAndHairProfileInteractor)
        282 -> app.renrator.ui.ProductRenraTorViewModel(
            kotlinx.coroutines.Dispatchers.Default, SwitchingProvider(component, 280).get() as interactor.SkinAndHairProfileInteractor,
        )
        // the authorization dialog's sign-in: its e-mail code and Google sign-ins over the
        // sign-in coordinator, with the app's web client for Google's; a new one (its own form) for each dialog.
        290 -> app.network.authorizationManager(
            component.syncCoordinatorProvider.get() as app.skin.sync.SkinSyncCoordinator,
            appContext().getString(skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R.string.google_server_client_id),
        )
        // the write / edit review screen's interactor: the user-review store over the database and
        // the backend's review calls, the skin & hair profile it shares, the review-refresh worker (57) it enqueues.
        300 -> app.review.translation.ReviewTranslationManager(
            com.google.firebase.messaging.s_2().also {
                it.database = database()
                it.c = app.network3.CosmeticsRemoteSource(component.apiClientProvider.get(), 0)
            },
            skinAndHairProfileRepository(), productSyncRepository(),
            translator.TranslatorRepository(app.network3.ApiService(component.apiClientProvider.get())),
            app.state5.WorkerProvider(appContext()), component.analyticsRepositoryProvider.get() as domain.AnalyticsRepository,
            component.itemSyncRepositoryProvider.get() as app.tasks2.ItemSyncRepository, appScope(), kotlinx.coroutines.Dispatchers.IO,
        )
        // the my-reviews list's view model over the review interactor (300). Ids 380..389 are reviews'.
        380 -> app.coroutine6.UserReviewViewModel(
            SwitchingProvider(component, 300).get() as app.review.translation.ReviewTranslationManager,
            component.analyticsRepositoryProvider.get() as domain.AnalyticsRepository, kotlinx.coroutines.Dispatchers.IO,
        )
        // the home feed's view model over the location permission count (the UV index), the
        // premium interactor, the analytics, the product interactor and the network state; the mystery game's intro
        // over the product interactor and the analytics.
        AppComponent.HOME_FEED_VIEW_MODEL_ID -> app.flow2.ProductViewModel(
            permission.PermissionChecker(data.PermissionRepository(appContext())),
            component.premiumInteractorProvider.get() as app.steps.PremiumInteractor,
            component.analyticsRepositoryProvider.get() as domain.AnalyticsRepository,
            component.productScan as app.product.scan.ProductScanViewModel,
            component.networkStateManagerProvider.get() as app.network.NetworkStateManager,
        )
        AppComponent.MYSTERY_INTRO_VIEW_MODEL_ID -> app.lootbox.ui.MysteryLootboxViewModel(
            component.productScan as app.product.scan.ProductScanViewModel,
            component.analyticsRepositoryProvider.get() as domain.AnalyticsRepository,
        )
        // the mystery game board's view model over the product interactor and the analytics.
        AppComponent.MYSTERY_GAME_VIEW_MODEL_ID -> app.product2.ProductViewModel(
            component.productScan as app.product.scan.ProductScanViewModel,
            component.analyticsRepositoryProvider.get() as domain.AnalyticsRepository,
        )
        // the rate-the-app trigger: the review manager over the rate-the-app setting and the activity
        // on screen; the trigger observer over the trigger table and it, started here, once, in the app's scope.
        AppComponent.APPLICATION_REVIEW_MANAGER_ID -> app.delegate2.ComponentDelegate(
            app.remoteconfig.RemoteConfigSource(remoteConfig()), component.activityProvider,
        )
        AppComponent.RATE_APP_TRIGGER_ID -> app.rateapp.RateAppTriggerAction(
            app.rateapp.RateAppDependencies(
                database().getSkinRepository(), component.applicationReviewManagerProvider.get() as app.delegate2.ComponentDelegate,
                appScope(), kotlinx.coroutines.Dispatchers.IO,
            ),
        ).also { it.launchTriggerObserver() }

        // the UV index screen's model (ids 370..379 are uv's) over the sign-in coordinator's UV repository
        // (its location provider), the UV index repository (GET weather/v1/uvi, last_uv_index) and the notification switch.
        AppComponent.UV_INDEX_VIEW_MODEL_ID -> app.screen3.UvIndexViewModel(
            (component.syncCoordinatorProvider.get() as app.skin.sync.SkinSyncCoordinator).uvRepository,
            SwitchingProvider(component, AppComponent.UV_INDEX_REPOSITORY_ID).get() as app.storage.UvIndexRepositoryImpl,
            component.notificationInteractorProvider.get() as app.notification.NotificationInteractor,
            component.analyticsRepositoryProvider.get(),
        )
        AppComponent.UV_INDEX_REPOSITORY_ID -> app.storage.UvIndexRepositoryImpl(
            app.network3.CosmeticsRemoteSource(component.apiClientProvider.get(), 0), database(), kotlinx.coroutines.Dispatchers.IO,
        )
        // the sunscreen tips dialog's model over the UV index repository's last reading.
        AppComponent.SUNSCREEN_TIPS_MODEL_ID -> app.screen5.ProductRatingScreenModel(
            SwitchingProvider(component, AppComponent.UV_INDEX_REPOSITORY_ID).get() as app.storage.UvIndexRepositoryImpl,
        )

        // the name-and-avatar screens: the stored user and worker 63 (400), the name screen's view
        // model (401: the user, premium, the profile's analytics) and the avatar picker's (402).
        400 -> userdomain.AccountUserInteractor(userRepository(), app.state5.WorkerProvider(appContext()).workManager)
        401 -> (SwitchingProvider(component, 400).get() as userdomain.AccountUserInteractor).let { users ->
            app.flow7.ProfileViewModel(
                users, component.premiumInteractorProvider.get() as app.steps.PremiumInteractor,
                profiledomain.ProfileAnalytics(component.analyticsRepositoryProvider.get() as domain.AnalyticsRepository), users,
            )
        }
        402 -> avatar.AvatarViewModel(SwitchingProvider(component, 400).get() as userdomain.AccountUserInteractor)
        // the manage-account screen's sign-out / delete-account confirmation over the sign-in coordinator.
        403 -> app.flow3.SkinHelperViewModel(component.syncCoordinatorProvider.get() as app.skin.sync.SkinSyncCoordinator)
        // the manage-account screen's view model over the stored user.
        404 -> account.ui.AccountViewModel(userRepository())

        // the community pages (ids 350..359 are community's): the community API's client, the
        // questions' like / follow over the followed-question store, the topic's interactor and the messages' manager.
        350 -> apiClient(1, component.sessionTokensProvider.get())
        351 -> app.data.DataCoordinator(communityClient(), app.data.FollowedQuestionDao(database()), kotlinx.coroutines.Dispatchers.IO)
        352 -> app.coroutine.step.CommunityTopicInteractor(
            app.coroutine.step.CommunityTopicRepository(communityClient(), database(), kotlinx.coroutines.Dispatchers.IO),
        )
        353 -> app.community2.CommunityMessageManager(
            communityClient(), database(), userRepository(), workManager = app.state5.WorkerProvider(appContext()).workManager,
        )
        // Worker 59: the posted message's row takes the server's copy (over the discussion's community_message store).
        62 -> androidx.hilt.work.WorkerAssistedFactory { context, parameters ->
            com.cyridex.cosmetics.worker.cases.UpdateCommunityMessageStatusAfterAddedWorker(
                context, parameters, kotlinx.coroutines.Dispatchers.IO,
                app.community2.PostedMessageRepository(
                    app.community2.CommunityMessageStore(communityClient(), database(), kotlinx.coroutines.Dispatchers.IO), parameters.inputData,
                ),
            )
        }
        354 -> app.community3.CommunityQuestionInteractor(
            SwitchingProvider(component, 351).get() as app.data.DataCoordinator, app.data.CommunityQuestionStore(database(), kotlinx.coroutines.Dispatchers.IO),
        )
        // the notifications screen's view model (ids 430..439 are settings'), opened from the
        // profile tab's notifications row: the notification switch, the analytics and the permission's asked count.
        430 -> app.notification.NotificationViewModel(
            notificationInteractor(), component.analyticsRepositoryProvider.get() as domain.AnalyticsRepository,
            permission.PermissionChecker(data.PermissionRepository(appContext())),
        )

        // the community tab's popular and saved question lists (ids 470..479 are community's).
        470 -> app.community8.CommunityQuestionLists(communityClient(), database(), kotlinx.coroutines.Dispatchers.IO)
        else -> throw AssertionError(id)
    }

    /** The app's own scope for work that outlives screens (the start, the user sync); a failure stops only its job. */
    private fun appScope() = component.appScope

    private fun notificationInteractor() = component.notificationInteractorProvider.get() as app.notification.NotificationInteractor

    /**
     * An API client as app/network4/ApiClientConfigurer makes it, on OkHttp; endpoint 0 main, 1 community, 2 auth. A
     * client with the session token follows the stored session: after a sign-in its next request carries the new token.
     */
    private fun apiClient(endpoint: Int, tokens: app.auth.AnonymousSessionTokens?): io.ktor.client.HttpClient =
        io.ktor.client.HttpClient(io.ktor.client.engine.okhttp.OkHttp, app.network4.ApiClientConfigurer(tokens ?: NoToken, tokens ?: NoToken, endpoint))
            .also { tokens?.follow(it) }

    /** The auth API's calls that get a token are made without one. */
    private object NoToken : app.auth.AuthTokenSource, app.storage.TokenStore {
        override suspend fun getAccessToken(): String? = null
        override suspend fun refreshAccessToken(): String? = null
        override val accessToken: String = ""
    }

    // the community API's client, one per app (350).
    private fun communityClient() = component.communityClientProvider.get() as io.ktor.client.HttpClient

    private fun appContext(): android.content.Context = component.applicationContextModule.a

    private fun remoteConfig() = component.remoteConfigProvider.get() as com.google.firebase.remoteconfig.FirebaseRemoteConfig

    private fun database() = component.onSkinDatabase.get() as com.cyridex.database.OnSkinDatabase

    /**
     * The product repository (app.tasks2.ProductSyncRepository): the product DAO, with the mystery game's flags, as
     * its local source, the backend's catalogue calls as its remote one. It holds no state of its own.
     */
    private fun productSyncRepository(): app.tasks2.ProductSyncRepository {
        val productDao = database().getProductDao()
        return app.tasks2.ProductSyncRepository(
            kotlinx.coroutines.Dispatchers.IO,
            productDao,
            amplitude.identity.TaskHolder(productDao, coroutine2.MysteryProductStore(appContext().mysteryProductDataStore)),
            app.network3.CosmeticsRemoteSource(component.apiClientProvider.get(), 0),
            app.data.RecommendationDao(database()),
            imageutil.ImageUtils(),
            NoPremiumRepository,
        )
    }

    /** The premium repository the product repository is handed (it calls none of its members). */
    private object NoPremiumRepository : premium.BarcodeDatabase

    private fun userRepository() = component.userRepositoryProvider.get() as domain.UserRepository

    private fun skinAndHairProfileRepository() =
        component.skinAndHairProfileRepositoryProvider.get() as profile.SkinAndHairProfileRepository
}
