package app.di

import adapters.SourceAdapter
import api.ApiClient
import apisource.ApiDataSource
import cache.CacheDataSource
import catalog.CatalogRepository
import com.cyridex.database.OnSkinDatabase
import common.SourceWrapper
import config.RateAppRemoteConfigSource
import config.SkinHelperRemoteConfigSource
import data.BackgroundRepository
import data.ContentLocalDataSource
import data.RateAppRepository
import data.SkinHelperStore
import data.UserDao
import di.ApplicationEntryPoint
import domain.AnalyticsRepository
import domain.UserRepository
import entries.SingletonEntryPoint
import hooks.ModuleEntryPoint
import inject.ComponentEntryPoint
import network.NetworkClient
import playbilling.GoogleBillingService
import prefs.PreferencesStore
import products.ProductSource
import providers.ProviderFactory
import remote.BillingApi
import remote.CatalogApi
import remote.ContentApi
import remote.ServiceApi
import repository.DataRepository
import requests.ApiRequests
import requests.NetworkRequests
import requests.RemoteRequests
import requests.ServiceRequests
import serial.RequestEncoder
import serial.ResponseDecoder
import services.RemoteService
import settings.UserSettings
import skinhelper.SkinHelperApi
import sources.BillingRemoteDataSource
import sources.ContextSource
import amplitude.identity.LocalDataSource
import sources.PreferenceSource
import sources.RemoteApis
import store.BillingLocalDataSource
import sync.SyncCoordinator
import wiring.ServiceEntryPoint
import work.WorkScheduler
import c80.a

/**
 * Application-wide dependency graph. Each provider resolves its binding through
 * [SwitchingProvider] by the id it was created with.
 */
class AppComponent(
    @JvmField val applicationContextModule: c80.a_2,
) : AppInjector, ApplicationEntryPoint, ComponentEntryPoint, ServiceEntryPoint, ModuleEntryPoint,
    SingletonEntryPoint, b80.c_2, b80.g_2, e80.a_2 {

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
     * This builds a new ApiClient on every call around whatever networkClientProvider returns.
     * Every createXxxRequestsN factory calls it, so no two of those request objects share an
     * ApiClient wrapper.
     */
    fun apiClient(): ApiClient {
        return ApiClient(networkClientProvider.get() as NetworkClient)
    }

    /**
     * Each call fetches the database from its provider and wraps the cache DAO in a new
     * CacheDataSource, so callers do not share one instance.
     */
    fun cacheDataSource(): CacheDataSource {
        val database = onSkinDatabaseProvider.get() as OnSkinDatabase
        val cacheDao = database.cacheDao()
        om.c_2.R(cacheDao)
        return CacheDataSource(cacheDao)
    }

    fun remoteApis(): RemoteApis {
        val contentApi = ContentApi(httpClientProvider.get() as g80.c_2, 3)
        val catalogApi = CatalogApi(httpClientProvider.get() as g80.c_2, 2)
        // The binding still resolves its client even though the encoder does not keep it.
        httpClientProvider.get() as g80.c_2
        val requestEncoder = RequestEncoder(20)
        val serviceApi = ServiceApi(httpClientProvider.get() as g80.c_2, 1)
        // The binding still resolves its client even though the decoder does not keep it.
        httpClientProvider.get() as g80.c_2
        val responseDecoder = ResponseDecoder(20)
        return RemoteApis(contentApi, catalogApi, requestEncoder, serviceApi, responseDecoder)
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
     * This returns the DAO itself, not a wrapper. The database is fetched from
     * onSkinDatabaseProvider on each call, including the call made through userLocalDataSource().
     */
    fun userDao(): UserDao {
        val database = onSkinDatabaseProvider.get() as OnSkinDatabase
        val userDao = database.userDao()
        om.c_2.R(userDao)
        return userDao
    }

    /**
     * A new LocalDataSource and a new UserSettings are built on every call. LocalDataSource is
     * also built in createSkinHelperRepository from a context and the skin helper DAO, so this
     * class takes two different argument pairs in this file.
     */
    fun userLocalDataSource(): LocalDataSource {
        return LocalDataSource(userDao(), UserSettings(userSettingsStoreProvider.get() as b6.g_2))
    }

    companion object {
        /**
         * WorkScheduler is made with no arguments and only then given workManager. It is returned
         * only after that assignment, so callers never receive it without one. The WorkManager is
         * obtained from the application context held in applicationContextModule.a.
         */
        @JvmStatic
        fun createWorkScheduler(component: AppComponent): WorkScheduler {
            val context = component.applicationContextModule.a
            val workManager = a8.r_2.V(context)
            om.c_2.R(workManager)
            val scheduler = WorkScheduler()
            scheduler.workManager = workManager
            return scheduler
        }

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

        /**
         * The first and third arguments both come from c80.b_2.d(), the same call that supplies
         * the value named ioDispatcher in the other factories. The third is wrapped in
         * SourceWrapper and the first is passed bare.
         */
        @JvmStatic
        fun createBackgroundRepository(component: AppComponent): BackgroundRepository {
            return BackgroundRepository(
                c80.b_2.d(),
                component.syncCoordinatorProvider.get() as SyncCoordinator,
                SourceWrapper(c80.b_2.d())
            )
        }

        /**
         * The trailing int differs across the request factories in this file. ApiRequests gets 0,
         * 1 and 3; ServiceRequests 0, 2, 3 and 4; RemoteRequests 1 and 2; NetworkRequests 2 and 3.
         * Each factory name ends in the same number it passes, so keep the two in step when adding
         * one.
         */
        @JvmStatic
        fun createApiRequests0(component: AppComponent): ApiRequests {
            return ApiRequests(component.apiClient(), 0)
        }

        @JvmStatic
        fun createContextSource(component: AppComponent): ContextSource {
            return ContextSource(component.applicationContextModule.a, c80.b_2.d())
        }

        @JvmStatic
        fun createServiceRequests0(component: AppComponent): ServiceRequests {
            return ServiceRequests(component.apiClient(), 0)
        }

        @JvmStatic
        fun createRemoteRequests1(component: AppComponent): RemoteRequests {
            return RemoteRequests(component.apiClient(), 1)
        }

        @JvmStatic
        fun createApiRequests1(component: AppComponent): ApiRequests {
            return ApiRequests(component.apiClient(), 1)
        }

        @JvmStatic
        fun createPreferenceSource(component: AppComponent): PreferenceSource {
            return PreferenceSource(
                SourceWrapper(PreferencesStore(component.preferencesStoreProvider.get() as b6.g_2)),
                c80.b_2.d()
            )
        }

        @JvmStatic
        fun createNetworkRequests2(component: AppComponent): NetworkRequests {
            return NetworkRequests(component.apiClient(), 2)
        }

        /**
         * Billing uses billingHttpClientProvider (id 32). That binding is separate from
         * apiHttpClientProvider (id 20), which the skin helper, user review and store factories
         * use. It is also separate from httpClientProvider (id 63), which remoteApis uses.
         */
        @JvmStatic
        fun createBillingRepository(component: AppComponent): DataRepository {
            val userRepository = component.userRepositoryProvider.get() as UserRepository
            val database = component.onSkinDatabaseProvider.get() as OnSkinDatabase
            val billingDao = database.billingDao()
            om.c_2.R(billingDao)
            val billingLocalDataSource = BillingLocalDataSource(billingDao)
            val httpClient = component.billingHttpClientProvider.get() as g80.c_2
            val billingApi = BillingApi(httpClient, 0)
            // BillingRemoteDataSource is created empty and gets billingApi on the next line,
            // before anything else can see it.
            val billingRemoteDataSource = BillingRemoteDataSource()
            billingRemoteDataSource.billingApi = billingApi
            val googleBillingService = component.googleBillingServiceProvider.get() as GoogleBillingService
            val analyticsRepository = component.analyticsRepositoryProvider.get() as AnalyticsRepository
            val ioDispatcher = c80.b_2.d()
            // DataRepository is filled by position after a no-arg constructor.
            // createSkinHelperRepository fills the same six slots with different objects, such as
            // a context in first and a user data source in second. What first through sixth hold
            // therefore depends on which factory built the repository. Only sixth gets the
            // c80.b_2.d() value in both.
            val repository = DataRepository()
            repository.first = userRepository
            repository.second = billingLocalDataSource
            repository.third = billingRemoteDataSource
            repository.fourth = googleBillingService
            repository.fifth = analyticsRepository
            repository.sixth = ioDispatcher
            return repository
        }

        @JvmStatic
        fun createRemoteRequests2(component: AppComponent): RemoteRequests {
            return RemoteRequests(component.apiClient(), 2)
        }

        @JvmStatic
        fun createServiceRequests2(component: AppComponent): ServiceRequests {
            return ServiceRequests(component.apiClient(), 2)
        }

        @JvmStatic
        fun createNetworkRequests3(component: AppComponent): NetworkRequests {
            return NetworkRequests(component.apiClient(), 3)
        }

        @JvmStatic
        fun createRateAppRepository(component: AppComponent): RateAppRepository {
            val database = component.onSkinDatabaseProvider.get() as OnSkinDatabase
            val rateAppDao = database.rateAppDao()
            om.c_2.R(rateAppDao)
            val localSource = SourceWrapper(rateAppDao)
            val rateAppRemoteConfigSource =
                component.rateAppRemoteConfigSourceProvider.get() as RateAppRemoteConfigSource
            val ioDispatcher = c80.b_2.d()
            // The three fields are set after the constructor, so the repository is incomplete
            // until this function returns. Keep all three assignments before the return.
            val repository = RateAppRepository(0)
            repository.localSource = localSource
            repository.remoteConfigSource = rateAppRemoteConfigSource
            repository.ioDispatcher = ioDispatcher
            return repository
        }

        @JvmStatic
        fun createSkinHelperRepository(component: AppComponent): DataRepository {
            val context = component.applicationContextModule.a
            val userLocalDataSource = component.userLocalDataSource()
            val database = component.onSkinDatabaseProvider.get() as OnSkinDatabase
            val skinHelperStore = database.skinHelperDao()
            om.c_2.R(skinHelperStore)
            val skinHelperLocalDataSource = LocalDataSource(context, skinHelperStore)
            val httpClient = component.apiHttpClientProvider.get() as g80.c_2
            val skinHelperApi = SkinHelperApi(httpClient)
            val skinHelperRemoteDataSource = SourceAdapter(skinHelperApi)
            val skinHelperRemoteConfigSource =
                component.skinHelperRemoteConfigSourceProvider.get() as SkinHelperRemoteConfigSource
            val ioDispatcher = c80.b_2.d()
            val repository = DataRepository()
            repository.first = context
            repository.second = userLocalDataSource
            repository.third = skinHelperLocalDataSource
            repository.fourth = skinHelperRemoteDataSource
            repository.fifth = skinHelperRemoteConfigSource
            repository.sixth = ioDispatcher
            return repository
        }

        @JvmStatic
        fun createServiceRequests3(component: AppComponent): ServiceRequests {
            return ServiceRequests(component.apiClient(), 3)
        }

        @JvmStatic
        fun createCatalogRepository(component: AppComponent): CatalogRepository {
            // ProductSource takes the network client directly, without the ApiClient wrapper that
            // the request factories add around the same binding.
            return CatalogRepository(ProductSource(component.networkClientProvider.get() as NetworkClient, 1))
        }

        @JvmStatic
        fun createUserReviewRepository(component: AppComponent): com.google.firebase.messaging.s_2 {
            val ioDispatcher = c80.b_2.d()
            val database = component.onSkinDatabaseProvider.get() as OnSkinDatabase
            val userReviewDao = database.userReviewDao()
            om.c_2.R(userReviewDao)
            val userReviewLocalSource = SourceAdapter(userReviewDao)
            val httpClient = component.apiHttpClientProvider.get() as g80.c_2
            // ServiceApi is built in three places with different clients and ints. It gets 1 on
            // httpClientProvider in remoteApis, and 4 here and 6 in createSkinHelperStore, both on
            // apiHttpClientProvider.
            val userReviewApi = ServiceApi(httpClient, 4)
            val userReviewRemoteSource = SourceWrapper(userReviewApi)
            val reviewDatabase = component.onSkinDatabaseProvider.get() as OnSkinDatabase
            val myReviewDao = reviewDatabase.myReviewDao()
            om.c_2.R(myReviewDao)
            val myReviewLocalDataSource = SourceWrapper(myReviewDao)
            val repository = com.google.firebase.messaging.s_2()
            repository.a = ioDispatcher
            repository.b = userReviewLocalSource
            repository.c = userReviewRemoteSource
            repository.d = myReviewLocalDataSource
            return repository
        }

        @JvmStatic
        fun createApiRequests3(component: AppComponent): ApiRequests {
            return ApiRequests(component.apiClient(), 3)
        }

        @JvmStatic
        fun createServiceRequests4(component: AppComponent): ServiceRequests {
            return ServiceRequests(component.apiClient(), 4)
        }

        @JvmStatic
        fun createSkinHelperStore(component: AppComponent): SkinHelperStore {
            val context = component.applicationContextModule.a
            val ioDispatcher = c80.b_2.d()
            val database = component.onSkinDatabaseProvider.get() as OnSkinDatabase
            val contentDao = database.contentDao()
            om.c_2.R(contentDao)
            val localDataSource = ContentLocalDataSource(contentDao)
            val httpClient = component.apiHttpClientProvider.get() as g80.c_2
            val api = ServiceApi(httpClient, 6)
            // ApiDataSource is created empty and gets api before it is passed to SkinHelperStore.
            val remoteDataSource = ApiDataSource()
            remoteDataSource.api = api
            // remoteServiceProvider is id 81, set up through f80.a_2.a in init. This store gets it
            // alongside its own ServiceApi built with 6.
            val remoteService = component.remoteServiceProvider.get() as RemoteService
            return SkinHelperStore(context, ioDispatcher, localDataSource, remoteDataSource, remoteService)
        }
    }
}
