package app.di

import di.ApplicationEntryPoint
import domain.AnalyticsRepository
import domain.UserRepository
import c80.a

/**
 * Application-wide dependency graph. Each provider resolves its binding through
 * [SwitchingProvider] by the id it was created with.
 */
class AppComponent(
    @JvmField val applicationContextModule: c80.a_2,
) : ApplicationEntryPoint, n6.ApplicationDependencies, app.lifecycle.StateHolderEntryPoint, app.inject.WorkerEntryPoint,
    app.lifecycle3.LifecycleEntryPoint,
    b80.c_2, b80.g_2, e80.a_2, notification.ComponentHolder {

    @JvmField val self: AppComponent = this
    @JvmField val provider1: f80.c_2<Any>
    @JvmField val provider4: f80.c_2<Any>
    @JvmField val provider5: f80.c_2<Any>
    @JvmField val googleBillingServiceProvider: f80.c_2<Any>
    @JvmField val provider2: f80.c_2<Any>
    @JvmField val provider6: f80.c_2<Any>
    @JvmField val provider7: f80.c_2<Any>
    @JvmField val provider11: f80.c_2<Any>
    @JvmField val provider13: f80.c_2<Any>
    @JvmField val provider12: f80.c_2<Any>
    @JvmField val provider14: f80.c_2<Any>
    @JvmField val provider10: f80.c_2<Any>
    @JvmField val provider15: f80.c_2<Any>
    @JvmField val networkClientProvider: f80.c_2<Any>
    @JvmField val analyticsRepositoryProvider: f80.c_2<Any>
    @JvmField val onSkinDatabaseProvider: f80.c_2<Any>
    @JvmField val provider25: f80.c_2<Any>
    @JvmField val provider24: f80.c_2<Any>
    @JvmField val provider23: f80.c_2<Any>
    @JvmField val provider26: f80.c_2<Any>
    @JvmField val provider27: f80.c_2<Any>
    @JvmField val provider22: f80.c_2<Any>
    @JvmField val provider21: f80.c_2<Any>
    @JvmField val apiHttpClientProvider: f80.c_2<Any>
    @JvmField val provider18: f80.c_2<Any>
    @JvmField val provider28: f80.c_2<Any>
    @JvmField val provider29: f80.c_2<Any>
    @JvmField val userSettingsStoreProvider: f80.c_2<Any>
    @JvmField val billingHttpClientProvider: f80.c_2<Any>
    @JvmField val userRepositoryProvider: f80.c_2<Any>
    @JvmField val provider17: f80.c_2<Any>
    @JvmField val provider33: f80.c_2<Any>
    @JvmField val provider34: f80.c_2<Any>
    @JvmField val rateAppRemoteConfigSourceProvider: f80.c_2<Any>
    @JvmField val provider16: f80.c_2<Any>
    @JvmField val provider0: f80.c_2<Any>
    @JvmField val provider36: f80.c_2<Any>
    @JvmField val provider37: f80.c_2<Any>
    @JvmField val provider38: f80.c_2<Any>
    @JvmField val deleteMyUserReviewWorkerFactoryProvider: f80.c_2<Any>
    @JvmField val provider43: f80.c_2<Any>
    @JvmField val provider44: f80.c_2<Any>
    @JvmField val provider45: f80.c_2<Any>
    @JvmField val provider46: f80.c_2<Any>
    @JvmField val provider47: f80.c_2<Any>
    @JvmField val provider42: f80.c_2<Any>
    @JvmField val provider49: f80.c_2<Any>
    @JvmField val provider48: f80.c_2<Any>
    @JvmField val provider50: f80.c_2<Any>
    @JvmField val provider51: f80.c_2<Any>
    @JvmField val provider41: f80.c_2<Any>
    @JvmField val downloadFbBannerWorkerFactoryProvider: f80.c_2<Any>
    @JvmField val fetchUserReviewsFirstPageWorkerFactoryProvider: f80.c_2<Any>
    @JvmField val fetchMysteryProductWorkerFactoryProvider: f80.c_2<Any>
    @JvmField val fetchPopularProductsWorkerFactoryProvider: f80.c_2<Any>
    @JvmField val provider56: f80.c_2<Any>
    @JvmField val fetchPeltaViaQuestionsWorkerFactoryProvider: f80.c_2<Any>
    @JvmField val fetchSunscreenProductsWorkerFactoryProvider: f80.c_2<Any>
    @JvmField val leftFromMysteryGameWorkerFactoryProvider: f80.c_2<Any>
    @JvmField val provider60: f80.c_2<Any>
    @JvmField val velroVioWorkerFactoryProvider: f80.c_2<Any>
    @JvmField val resetMysteryGameWinStatusWorkerFactoryProvider: f80.c_2<Any>
    @JvmField val httpClientProvider: f80.c_2<Any>
    @JvmField val updateCommunityMessageStatusWorkerFactoryProvider: f80.c_2<Any>
    @JvmField val updatePeltaViaProfileWorkerFactoryProvider: f80.c_2<Any>
    @JvmField val updateUserAvatarWorkerFactoryProvider: f80.c_2<Any>
    @JvmField val updateUserNameWorkerFactoryProvider: f80.c_2<Any>
    @JvmField val provider68: f80.c_2<Any>
    @JvmField val provider71: f80.c_2<Any>
    @JvmField val provider72: f80.c_2<Any>
    @JvmField val provider70: f80.c_2<Any>
    @JvmField val provider69: f80.c_2<Any>
    @JvmField val provider73: f80.c_2<Any>
    @JvmField val provider67: f80.c_2<Any>
    @JvmField val provider75: f80.c_2<Any>
    @JvmField val provider77: f80.c_2<Any>
    @JvmField val provider78: f80.c_2<Any>
    @JvmField val provider80: f80.c_2<Any>
    @JvmField val provider79: f80.c_2<Any>
    @JvmField val provider76: f80.c_2<Any>
    @JvmField val remoteServiceProvider: f80.c_2<Any>
    @JvmField val syncCoordinatorProvider: f80.c_2<Any>
    @JvmField val provider84: f80.c_2<Any>
    @JvmField val provider83: f80.c_2<Any>
    @JvmField val provider85: f80.c_2<Any>
    @JvmField val provider82: f80.c_2<Any>
    @JvmField val provider86: f80.c_2<Any>
    @JvmField val skinHelperRemoteConfigSourceProvider: f80.c_2<Any>
    @JvmField val provider87: f80.c_2<Any>
    @JvmField val provider89: f80.c_2<Any>
    @JvmField val provider92: f80.c_2<Any>
    @JvmField val provider91: f80.c_2<Any>
    @JvmField val provider95: f80.c_2<Any>
    @JvmField val provider94: f80.c_2<Any>
    @JvmField val provider97: f80.c_2<Any>
    @JvmField val provider96: f80.c_2<Any>
    @JvmField val provider93: f80.c_2<Any>
    @JvmField val provider90: f80.c_2<Any>
    @JvmField val provider98: f80.c_2<Any>
    @JvmField val provider99: f80.c_2<Any>
    @JvmField val provider100: f80.c_2<Any>
    @JvmField val preferencesStoreProvider: f80.c_2<Any>
    @JvmField val provider101: f80.c_2<Any>
    @JvmField val provider103: f80.c_2<Any>
    @JvmField val provider107: f80.c_2<Any>
    @JvmField val provider106: f80.c_2<Any>
    @JvmField val provider105: f80.c_2<Any>
    @JvmField val provider104: f80.c_2<Any>
    @JvmField val provider108: f80.c_2<Any>
    @JvmField val provider109: f80.c_2<Any>
    @JvmField val provider110: f80.c_2<Any>
    @JvmField val provider111: f80.c_2<Any>
    @JvmField val provider112: f80.c_2<Any>
    @JvmField val provider113: f80.c_2<Any>
    @JvmField val provider114: f80.c_2<Any>
    @JvmField val provider115: f80.c_2<Any>
    @JvmField val provider116: f80.c_2<Any>
    @JvmField val provider117: f80.c_2<Any>
    @JvmField val provider118: f80.c_2<Any>
    @JvmField val provider119: f80.c_2<Any>
    @JvmField val provider120: f80.c_2<Any>
    @JvmField val provider121: f80.c_2<Any>
    @JvmField val provider122: f80.c_2<Any>
    @JvmField val provider123: f80.c_2<Any>
    @JvmField val provider125: f80.c_2<Any>
    @JvmField val provider124: f80.c_2<Any>
    @JvmField val provider126: f80.c_2<Any>

    /**
     * Ids 0 to 126 are each handed out exactly once below, 127 in all. Fields named providerN use
     * id N, but the named fields do not: googleBillingServiceProvider is id 3,
     * networkClientProvider 9, onSkinDatabaseProvider 19, apiHttpClientProvider 20,
     * billingHttpClientProvider 32, httpClientProvider 63, syncCoordinatorProvider 74,
     * remoteServiceProvider 81 and preferencesStoreProvider 102. Look a binding up by the id
     * passed here, not by the field name.
     */
    init {
        // Ids are set up in one of two forms, ProviderFactory.create(this, id) or a
        // SwitchingProvider passed to f80.a_2.a or f80.e_2.a. All fields share the type
        // f80.c_2<Any>, so only this block shows which form an id got. Every field is a val, so
        // each must be assigned exactly once here.
        provider1 = ProviderFactory.create(this, 1)
        provider4 = ProviderFactory.create(this, 4)
        provider5 = f80.a_2.a(SwitchingProvider(this, 5))
        googleBillingServiceProvider = f80.a_2.a(SwitchingProvider(this, 3))
        provider2 = f80.a_2.a(SwitchingProvider(this, 2))
        provider6 = f80.a_2.a(SwitchingProvider(this, 6))
        provider7 = f80.a_2.a(SwitchingProvider(this, 7))
        provider11 = f80.a_2.a(SwitchingProvider(this, 11))
        provider13 = f80.a_2.a(SwitchingProvider(this, 13))
        provider12 = ProviderFactory.create(this, 12)
        provider14 = ProviderFactory.create(this, 14)
        provider10 = ProviderFactory.create(this, 10)
        provider15 = f80.a_2.a(SwitchingProvider(this, 15))
        networkClientProvider = ProviderFactory.create(this, 9)
        analyticsRepositoryProvider = f80.a_2.a(SwitchingProvider(this, 8))
        onSkinDatabaseProvider = ProviderFactory.create(this, 19)
        provider25 = ProviderFactory.create(this, 25)
        provider24 = f80.a_2.a(SwitchingProvider(this, 24))
        provider23 = f80.a_2.a(SwitchingProvider(this, 23))
        provider26 = f80.a_2.a(SwitchingProvider(this, 26))
        provider27 = ProviderFactory.create(this, 27)
        provider22 = ProviderFactory.create(this, 22)
        provider21 = f80.a_2.a(SwitchingProvider(this, 21))
        apiHttpClientProvider = ProviderFactory.create(this, 20)
        provider18 = f80.a_2.a(SwitchingProvider(this, 18))
        provider28 = ProviderFactory.create(this, 28)
        provider29 = f80.a_2.a(SwitchingProvider(this, 29))
        userSettingsStoreProvider = ProviderFactory.create(this, 31)
        billingHttpClientProvider = ProviderFactory.create(this, 32)
        userRepositoryProvider = f80.a_2.a(SwitchingProvider(this, 30))
        provider17 = f80.a_2.a(SwitchingProvider(this, 17))
        provider33 = f80.a_2.a(SwitchingProvider(this, 33))
        provider34 = f80.a_2.a(SwitchingProvider(this, 34))
        rateAppRemoteConfigSourceProvider = f80.a_2.a(SwitchingProvider(this, 35))
        provider16 = f80.a_2.a(SwitchingProvider(this, 16))
        provider0 = f80.a_2.a(SwitchingProvider(this, 0))
        provider36 = f80.a_2.a(SwitchingProvider(this, 36))
        provider37 = ProviderFactory.create(this, 37)
        provider38 = f80.a_2.a(SwitchingProvider(this, 38))
        // Only the fourteen worker factory bindings go through f80.e_2.a, and they are the
        // fourteen providers registered in workerFactory(). Every other SwitchingProvider here
        // goes through f80.a_2.a.
        deleteMyUserReviewWorkerFactoryProvider = f80.e_2.a(SwitchingProvider(this, 39))
        provider43 = ProviderFactory.create(this, 43)
        provider44 = f80.a_2.a(SwitchingProvider(this, 44))
        provider45 = f80.a_2.a(SwitchingProvider(this, 45))
        provider46 = f80.a_2.a(SwitchingProvider(this, 46))
        provider47 = f80.a_2.a(SwitchingProvider(this, 47))
        provider42 = f80.a_2.a(SwitchingProvider(this, 42))
        provider49 = ProviderFactory.create(this, 49)
        provider48 = f80.a_2.a(SwitchingProvider(this, 48))
        provider50 = ProviderFactory.create(this, 50)
        provider51 = f80.a_2.a(SwitchingProvider(this, 51))
        provider41 = f80.a_2.a(SwitchingProvider(this, 41))
        downloadFbBannerWorkerFactoryProvider = f80.e_2.a(SwitchingProvider(this, 40))
        fetchUserReviewsFirstPageWorkerFactoryProvider = f80.e_2.a(SwitchingProvider(this, 52))
        fetchMysteryProductWorkerFactoryProvider = f80.e_2.a(SwitchingProvider(this, 53))
        fetchPopularProductsWorkerFactoryProvider = f80.e_2.a(SwitchingProvider(this, 54))
        provider56 = f80.a_2.a(SwitchingProvider(this, 56))
        fetchPeltaViaQuestionsWorkerFactoryProvider = f80.e_2.a(SwitchingProvider(this, 55))
        fetchSunscreenProductsWorkerFactoryProvider = f80.e_2.a(SwitchingProvider(this, 57))
        leftFromMysteryGameWorkerFactoryProvider = f80.e_2.a(SwitchingProvider(this, 58))
        provider60 = f80.a_2.a(SwitchingProvider(this, 60))
        velroVioWorkerFactoryProvider = f80.e_2.a(SwitchingProvider(this, 59))
        resetMysteryGameWinStatusWorkerFactoryProvider = f80.e_2.a(SwitchingProvider(this, 61))
        httpClientProvider = ProviderFactory.create(this, 63)
        updateCommunityMessageStatusWorkerFactoryProvider = f80.e_2.a(SwitchingProvider(this, 62))
        updatePeltaViaProfileWorkerFactoryProvider = f80.e_2.a(SwitchingProvider(this, 64))
        updateUserAvatarWorkerFactoryProvider = f80.e_2.a(SwitchingProvider(this, 65))
        updateUserNameWorkerFactoryProvider = f80.e_2.a(SwitchingProvider(this, 66))
        provider68 = f80.a_2.a(SwitchingProvider(this, 68))
        provider71 = ProviderFactory.create(this, 71)
        provider72 = f80.a_2.a(SwitchingProvider(this, 72))
        provider70 = f80.a_2.a(SwitchingProvider(this, 70))
        provider69 = f80.a_2.a(SwitchingProvider(this, 69))
        provider73 = f80.a_2.a(SwitchingProvider(this, 73))
        provider67 = f80.a_2.a(SwitchingProvider(this, 67))
        provider75 = f80.a_2.a(SwitchingProvider(this, 75))
        provider77 = f80.a_2.a(SwitchingProvider(this, 77))
        provider78 = f80.a_2.a(SwitchingProvider(this, 78))
        provider80 = ProviderFactory.create(this, 80)
        provider79 = f80.a_2.a(SwitchingProvider(this, 79))
        provider76 = f80.a_2.a(SwitchingProvider(this, 76))
        remoteServiceProvider = f80.a_2.a(SwitchingProvider(this, 81))
        syncCoordinatorProvider = f80.a_2.a(SwitchingProvider(this, 74))
        provider84 = ProviderFactory.create(this, 84)
        provider83 = f80.a_2.a(SwitchingProvider(this, 83))
        provider85 = f80.a_2.a(SwitchingProvider(this, 85))
        provider82 = f80.a_2.a(SwitchingProvider(this, 82))
        provider86 = f80.a_2.a(SwitchingProvider(this, 86))
        skinHelperRemoteConfigSourceProvider = f80.a_2.a(SwitchingProvider(this, 88))
        provider87 = f80.a_2.a(SwitchingProvider(this, 87))
        provider89 = f80.a_2.a(SwitchingProvider(this, 89))
        provider92 = f80.a_2.a(SwitchingProvider(this, 92))
        provider91 = f80.a_2.a(SwitchingProvider(this, 91))
        provider95 = ProviderFactory.create(this, 95)
        provider94 = f80.a_2.a(SwitchingProvider(this, 94))
        provider97 = ProviderFactory.create(this, 97)
        provider96 = f80.a_2.a(SwitchingProvider(this, 96))
        provider93 = f80.a_2.a(SwitchingProvider(this, 93))
        provider90 = f80.a_2.a(SwitchingProvider(this, 90))
        provider98 = ProviderFactory.create(this, 98)
        provider99 = f80.a_2.a(SwitchingProvider(this, 99))
        provider100 = f80.a_2.a(SwitchingProvider(this, 100))
        preferencesStoreProvider = ProviderFactory.create(this, 102)
        provider101 = f80.a_2.a(SwitchingProvider(this, 101))
        provider103 = f80.a_2.a(SwitchingProvider(this, 103))
        provider107 = f80.a_2.a(SwitchingProvider(this, 107))
        provider106 = f80.a_2.a(SwitchingProvider(this, 106))
        provider105 = f80.a_2.a(SwitchingProvider(this, 105))
        provider104 = f80.a_2.a(SwitchingProvider(this, 104))
        provider108 = f80.a_2.a(SwitchingProvider(this, 108))
        provider109 = f80.a_2.a(SwitchingProvider(this, 109))
        provider110 = f80.a_2.a(SwitchingProvider(this, 110))
        provider111 = f80.a_2.a(SwitchingProvider(this, 111))
        provider112 = f80.a_2.a(SwitchingProvider(this, 112))
        provider113 = f80.a_2.a(SwitchingProvider(this, 113))
        provider114 = f80.a_2.a(SwitchingProvider(this, 114))
        provider115 = f80.a_2.a(SwitchingProvider(this, 115))
        provider116 = f80.a_2.a(SwitchingProvider(this, 116))
        provider117 = f80.a_2.a(SwitchingProvider(this, 117))
        provider118 = f80.a_2.a(SwitchingProvider(this, 118))
        provider119 = f80.a_2.a(SwitchingProvider(this, 119))
        provider120 = f80.a_2.a(SwitchingProvider(this, 120))
        provider121 = f80.a_2.a(SwitchingProvider(this, 121))
        provider122 = f80.a_2.a(SwitchingProvider(this, 122))
        provider123 = ProviderFactory.create(this, 123)
        provider125 = f80.a_2.a(SwitchingProvider(this, 125))
        provider124 = f80.a_2.a(SwitchingProvider(this, 124))
        provider126 = f80.a_2.a(SwitchingProvider(this, 126))
    }

    /**
     * Each n(...) call pairs a worker's fully qualified class name with that worker's factory
     * provider. The keys are plain strings, so renaming or moving a worker class leaves its key
     * stale until it is edited by hand. Two keys break the pattern of the field names:
     * FetchAndUpdateUserReviewForProductFirstPage has no Worker suffix, and
     * UpdateCommunityMessageStatusAfterAddedWorker is longer than its field name. Copy class names
     * rather than deriving them from field names.
     */
    fun workerFactory(): n6.a_2 {
        // The 14 here and the 14 given to the builder both equal the number of n(...) calls that
        // follow. Adding or removing a worker means changing all three.
        ga0.s_2.B(14, "expectedSize")
        val builder = b3.a0_2<String, f80.c_2<Any>>(14)
        builder.n("com.cyridex.cosmetics.worker.cases.DeleteMyUserReviewWorker", deleteMyUserReviewWorkerFactoryProvider)
        builder.n("com.cyridex.cosmetics.worker.cases.DownloadFbBannerWorker", downloadFbBannerWorkerFactoryProvider)
        builder.n("com.cyridex.cosmetics.worker.cases.FetchAndUpdateUserReviewForProductFirstPage", fetchUserReviewsFirstPageWorkerFactoryProvider)
        builder.n("com.cyridex.cosmetics.worker.cases.FetchMysteryProductWorker", fetchMysteryProductWorkerFactoryProvider)
        builder.n("com.cyridex.cosmetics.worker.cases.FetchPopularProductsWorker", fetchPopularProductsWorkerFactoryProvider)
        builder.n("com.cyridex.cosmetics.worker.cases.FetchPeltaViaQuestionsWorker", fetchPeltaViaQuestionsWorkerFactoryProvider)
        builder.n("com.cyridex.cosmetics.worker.cases.FetchSunscreenProductsWorker", fetchSunscreenProductsWorkerFactoryProvider)
        builder.n("com.cyridex.cosmetics.worker.cases.LeftFromMysteryGameWorker", leftFromMysteryGameWorkerFactoryProvider)
        builder.n("com.cyridex.cosmetics.worker.cases.VelroVioWorker", velroVioWorkerFactoryProvider)
        builder.n("com.cyridex.cosmetics.worker.cases.ResetMysteryGameWinStatusWorker", resetMysteryGameWinStatusWorkerFactoryProvider)
        builder.n("com.cyridex.cosmetics.worker.cases.UpdateCommunityMessageStatusAfterAddedWorker", updateCommunityMessageStatusWorkerFactoryProvider)
        builder.n("com.cyridex.cosmetics.worker.cases.UpdatePeltaViaProfileWorker", updatePeltaViaProfileWorkerFactoryProvider)
        builder.n("com.cyridex.cosmetics.worker.cases.UpdateUserAvatarWorker", updateUserAvatarWorkerFactoryProvider)
        builder.n("com.cyridex.cosmetics.worker.cases.UpdateUserNameWorker", updateUserNameWorkerFactoryProvider)
        val workerFactories = builder.f()
        return n6.a_2(workerFactories)
    }

    /**
     * Made once, when the Application is injected (OnSkinApplication.inject reads it right after
     * createDependencies()): the scoped binding of [DEPENDENCIES_ID].
     */
    @JvmField val eagerDependencyProvider: f80.c_2<Any> = f80.a_2.a(SwitchingProvider(this, DEPENDENCIES_ID))

    /** The app-wide activity state (ActivityLifecycleTracker's entry point): one StateHolder. */
    @Suppress("UNCHECKED_CAST")
    @JvmField val stateHolder: f80.c_2<app.lifecycle.StateHolder> =
        f80.a_2.a(SwitchingProvider(this, STATE_HOLDER_ID)) as f80.c_2<app.lifecycle.StateHolder>

    /** The activity lifecycle's sync over the state holder (ApplicationInitializer's entry point): one per app. */
    @Suppress("UNCHECKED_CAST")
    override val lifecycleInteractor: f80.c_2<app.lifecycle3.LifecycleInteractor> =
        f80.a_2.a(SwitchingProvider(this, LIFECYCLE_INTERACTOR_ID)) as f80.c_2<app.lifecycle3.LifecycleInteractor>

    /** The app-wide scope on the main thread (the push service's mainScope). */
    @Suppress("UNCHECKED_CAST")
    @JvmField val mainScopeProvider: f80.c_2<kotlinx.coroutines.CoroutineScope> =
        f80.a_2.a(SwitchingProvider(this, MAIN_SCOPE_ID)) as f80.c_2<kotlinx.coroutines.CoroutineScope>

    /** The notification click handler the click receiver hands clicks to (one per app). */
    @Suppress("UNCHECKED_CAST")
    @JvmField val notificationClickHandlerProvider: f80.c_2<notificationclick.NotificationClickManager> =
        f80.a_2.a(SwitchingProvider(this, NOTIFICATION_CLICK_HANDLER_ID)) as f80.c_2<notificationclick.NotificationClickManager>

    /** The push service's notification poster (app.notification4.NotificationHelper). */
    @Suppress("UNCHECKED_CAST")
    @JvmField val notificationRepositoryProvider: f80.c_2<app.notification4.NotificationHelper> =
        f80.a_2.a(SwitchingProvider(this, NOTIFICATION_HELPER_ID)) as f80.c_2<app.notification4.NotificationHelper>

    /** The push service's notification center: the holder of the latest push. */
    @Suppress("UNCHECKED_CAST")
    @JvmField val notificationCenterProvider: f80.c_2<app.push.PushHandler> =
        f80.a_2.a(SwitchingProvider(this, NOTIFICATION_CENTER_ID)) as f80.c_2<app.push.PushHandler>

    /** The push service's context and IO dispatcher. */
    @Suppress("UNCHECKED_CAST")
    @JvmField val channelManagerProvider: f80.c_2<app.inject.IoContextHolder> =
        f80.a_2.a(SwitchingProvider(this, CHANNEL_MANAGER_ID)) as f80.c_2<app.inject.IoContextHolder>

    /** The session token of the API clients (the device's anonymous token). */
    @Suppress("UNCHECKED_CAST")
    @JvmField val sessionTokensProvider: f80.c_2<app.auth.AnonymousSessionTokens> =
        f80.a_2.a(SwitchingProvider(this, SESSION_TOKENS_ID)) as f80.c_2<app.auth.AnonymousSessionTokens>

    /** The main API's client and the auth API's client (app/network4/ApiClientConfigurer, endpoints 0 and 2). */
    @Suppress("UNCHECKED_CAST")
    @JvmField val apiClientProvider: f80.c_2<io.ktor.client.HttpClient> =
        f80.a_2.a(SwitchingProvider(this, API_CLIENT_ID)) as f80.c_2<io.ktor.client.HttpClient>

    @Suppress("UNCHECKED_CAST")
    @JvmField val authClientProvider: f80.c_2<io.ktor.client.HttpClient> =
        f80.a_2.a(SwitchingProvider(this, AUTH_CLIENT_ID)) as f80.c_2<io.ktor.client.HttpClient>

    // the tab host's collaborators, one each: the selected tab and profile sources, the history sync
    // and the history repository under it, the deep links, the network state.
    @JvmField val profileInteractorProvider: f80.c_2<Any> = f80.a_2.a(SwitchingProvider(this, PROFILE_INTERACTOR_ID))
    @JvmField val historySyncProvider: f80.c_2<Any> = f80.a_2.a(SwitchingProvider(this, HISTORY_SYNC_ID))
    @JvmField val itemSyncRepositoryProvider: f80.c_2<Any> = f80.a_2.a(SwitchingProvider(this, ITEM_SYNC_REPOSITORY_ID))
    @JvmField val deeplinkInteractorProvider: f80.c_2<Any> = f80.a_2.a(SwitchingProvider(this, DEEPLINK_INTERACTOR_ID))
    @JvmField val networkStateManagerProvider: f80.c_2<Any> = f80.a_2.a(SwitchingProvider(this, NETWORK_STATE_MANAGER_ID))
    @JvmField val skinHelperInteractorProvider: f80.c_2<Any> = f80.a_2.a(SwitchingProvider(this, SKIN_HELPER_INTERACTOR_ID))

    /** OnSkinDatabase, one per app (id 19 hands on to it). */
    @JvmField val onSkinDatabase: f80.c_2<Any> = f80.a_2.a(SwitchingProvider(this, ON_SKIN_DATABASE_ID))

    /** The skin & hair profile repository (workers 60 and 61). */
    @JvmField val skinAndHairProfileRepositoryProvider: f80.c_2<Any> = f80.a_2.a(SwitchingProvider(this, SKIN_AND_HAIR_PROFILE_REPOSITORY_ID))

    /** The product/mystery interactor (app.product.scan.ProductScanViewModel), one per app; its callers read it as productScan. */
    @JvmField val productScanProvider: f80.c_2<Any> = f80.a_2.a(SwitchingProvider(this, PRODUCT_SCAN_ID))

    val productScan: Any get() = productScanProvider.get()
    /** The app start (startup.AppStartInteractor), the notification repository and the notification switch: one each. */
    @JvmField val appStartInteractorProvider: f80.c_2<Any> = f80.a_2.a(SwitchingProvider(this, APP_START_INTERACTOR_ID))
    @JvmField val userNotificationRepositoryProvider: f80.c_2<Any> =
        f80.a_2.a(SwitchingProvider(this, USER_NOTIFICATION_REPOSITORY_ID))
    @JvmField val notificationInteractorProvider: f80.c_2<Any> = f80.a_2.a(SwitchingProvider(this, NOTIFICATION_INTERACTOR_ID))

    // the subscription as the backend knows it and the premium interactor over it, one each.
    @JvmField val premiumRepositoryProvider: f80.c_2<Any> = f80.a_2.a(SwitchingProvider(this, PREMIUM_REPOSITORY_ID))
    @JvmField val premiumInteractorProvider: f80.c_2<Any> = f80.a_2.a(SwitchingProvider(this, PREMIUM_INTERACTOR_ID))

    // the submit flow's interactor (app.scan.ScanViewModel), one per app: its steps' view models share it.
    @JvmField val submitProductInteractorProvider: f80.c_2<Any> = f80.a_2.a(SwitchingProvider(this, SUBMIT_PRODUCT_INTERACTOR_ID))

    // the barcode scan (app.barcode3.BarcodeScanViewModel), one per app: the "barcode not found"
    // dialog's screen model and the photo search's result screen share its state.
    @JvmField val barcodeScanProvider: f80.c_2<Any> = f80.a_2.a(SwitchingProvider(this, BARCODE_SCAN_ID))

    /** The scope of the app's work that outlives screens (the start, the user sync). */
    @JvmField val appScope: kotlinx.coroutines.CoroutineScope =
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.IO)

    // the manual product search's interactor (search2.ProductSearch), one per app.
    @JvmField val manualSearchProvider: f80.c_2<Any> = f80.a_2.a(SwitchingProvider(this, MANUAL_SEARCH_ID))

    // the photo search (app.barcode.ImageSearchUseCase), one per app.
    @JvmField val imageSearchProvider: f80.c_2<Any> = f80.a_2.a(SwitchingProvider(this, IMAGE_SEARCH_ID))

    // the activity on screen (the profile tab's privacy options form), tracked from the app's start.
    @JvmField val activityProvider = app.device.ActivityProvider(applicationContextModule.a.applicationContext as android.app.Application)

    // the rate-the-app trigger, one each: the review manager and the trigger observer over it.
    @JvmField val applicationReviewManagerProvider: f80.c_2<Any> = f80.a_2.a(SwitchingProvider(this, APPLICATION_REVIEW_MANAGER_ID))
    @JvmField val rateAppTriggerProvider: f80.c_2<Any> = f80.a_2.a(SwitchingProvider(this, RATE_APP_TRIGGER_ID))

    // the community API's client (endpoint 1) with the session token, one per app: the topic page's,
    // the question discussion's and the message thread's view models share it.
    @JvmField val communityClientProvider: f80.c_2<Any> = f80.a_2.a(SwitchingProvider(this, 350))

    // Remote Config (the stand-in in stubs/sdk), one per app: what the start fetched is what the screens read.
    @JvmField val remoteConfigProvider: f80.c_2<Any> = f80.a_2.a(SwitchingProvider(this, REMOTE_CONFIG_ID))

    /** DelegatingWorker's factory: the workers' factories by class name (workerFactory()). */
    override fun createWorkerFactory(): androidx.work.WorkerFactory = workerFactory()

    /** The dependencies handed to the Application, which keeps them as its component: this graph. */
    fun createDependencies(): n6.ApplicationDependencies = self

    companion object {
        /** The id after the first commit's 0..126: the Application's dependencies. */
        const val DEPENDENCIES_ID = 127

        /** The activity state holder (app.lifecycle.StateHolder). */
        const val STATE_HOLDER_ID = 128

        /** The activity lifecycle interactor (app.lifecycle3.LifecycleInteractor). */
        const val LIFECYCLE_INTERACTOR_ID = 150

        /** The push service's and click receiver's bindings (ids after the state holder). */
        const val MAIN_SCOPE_ID = 129
        const val NOTIFICATION_CLICK_HANDLER_ID = 130
        const val NOTIFICATION_HELPER_ID = 131
        const val NOTIFICATION_CENTER_ID = 132
        const val CHANNEL_MANAGER_ID = 133

        /** The API clients and their session token (the workers' repositories reach the backend through them). */
        const val SESSION_TOKENS_ID = 134
        const val API_CLIENT_ID = 135
        const val AUTH_CLIENT_ID = 136

        /** OnSkinDatabase and the skin & hair profile repository over it. */
        const val ON_SKIN_DATABASE_ID = 137
        const val SKIN_AND_HAIR_PROFILE_REPOSITORY_ID = 138

        // the tab host's bindings (ids 170..179 are home's); the view models (HOME_VIEW_MODEL_ID, MAIN_VIEW_MODEL_ID) are
        // unscoped.
        const val PROFILE_INTERACTOR_ID = 170
        const val HISTORY_SYNC_ID = 171
        const val ITEM_SYNC_REPOSITORY_ID = 172
        const val DEEPLINK_INTERACTOR_ID = 173
        const val NETWORK_STATE_MANAGER_ID = 174
        const val HOME_VIEW_MODEL_ID = 175
        const val SKIN_HELPER_INTERACTOR_ID = 176
        const val MAIN_VIEW_MODEL_ID = 177

        /** The product/mystery interactor (app.product.scan.ProductScanViewModel). */
        const val PRODUCT_SCAN_ID = 163
        /** the manual product search's interactor (ids 190..199 are search's). */
        const val MANUAL_SEARCH_ID = 190
        /** The app start, the notification repository and the notification switch (ids after 150). */
        const val APP_START_INTERACTOR_ID = 160
        const val USER_NOTIFICATION_REPOSITORY_ID = 161
        const val NOTIFICATION_INTERACTOR_ID = 162

        // the submit flow's interactor (ids 230..239 are scan's).
        const val SUBMIT_PRODUCT_INTERACTOR_ID = 230

        // the barcode scan (ids 250..259 are scanner's).
        const val BARCODE_SCAN_ID = 250

        // the premium repository and interactor (ids 180..189 are premium's).
        const val PREMIUM_INTERACTOR_ID = 180
        const val PREMIUM_REPOSITORY_ID = 181

        // the sunscreen picks' view model and the UV location screen's, unscoped.
        const val SUNSCREEN_VIEW_MODEL_ID = 210
        const val LOCATION_PERMISSION_VIEW_MODEL_ID = 211
        // the home feed's and the mystery game intro's view models.
        const val HOME_FEED_VIEW_MODEL_ID = 320
        const val MYSTERY_INTRO_VIEW_MODEL_ID = 321
        const val MYSTERY_GAME_VIEW_MODEL_ID = 322

        // the photo search (ids 260..269 are photo's).
        const val IMAGE_SEARCH_ID = 260

        // the rate-the-app trigger (ids 390..399 are tabhost's).
        const val APPLICATION_REVIEW_MANAGER_ID = 390
        const val RATE_APP_TRIGGER_ID = 391

        // Remote Config, one instance for the graph.
        const val REMOTE_CONFIG_ID = 480

        // the UV index screen's model (ids 370..379 are uv's).
        const val UV_INDEX_VIEW_MODEL_ID = 370
        const val UV_INDEX_REPOSITORY_ID = 371
        const val SUNSCREEN_TIPS_MODEL_ID = 372

        @JvmStatic
        fun getApplicationContextModule(component: AppComponent): c80.a_2 {
            return component.applicationContextModule
        }

        /**
         * These accessors return the stored provider field itself. Every caller shares the one
         * instance created in init rather than getting a new provider.
         */
        @JvmStatic
        fun getProvider7(component: AppComponent): f80.c_2<Any> {
            return component.provider7
        }

        @JvmStatic
        fun getGoogleBillingServiceProvider(component: AppComponent): f80.c_2<Any> {
            return component.googleBillingServiceProvider
        }

        @JvmStatic
        fun getProvider2(component: AppComponent): f80.c_2<Any> {
            return component.provider2
        }

        @JvmStatic
        fun getProvider6(component: AppComponent): f80.c_2<Any> {
            return component.provider6
        }

        @JvmStatic
        fun getProvider16(component: AppComponent): f80.c_2<Any> {
            return component.provider16
        }

    }
}
