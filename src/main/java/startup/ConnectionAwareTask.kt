/*
 * Drives app startup for a SwitchingProvider owner: it refetches remote config when a connection
 * appears, and during startup emits a start marker, fetches remote config under a time limit,
 * enqueues one download request per distinct banner URL, ties the onboarding and rate-us
 * preferences to navigation, launches background tracking and product fetching, and requests
 * consent info. The owner supplies all shared state: remote config, coroutine scope, dispatcher,
 * work manager and consent flow. Collectors see StartupStarted before any work and StartupFinished
 * only after the consent request has been started or skipped.
 */
package startup

import app.model.profile.FbBannerKey
import com.cyridex.cosmetics.worker.DelegatingWorker
import com.cyridex.cosmetics.worker.cases.DownloadFbBannerWorker
import com.google.android.ump.ConsentRequestParameters
import network.ConnectionStatus as ConnectionState
import app.fbbanner.FbBannerUrl
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import logging.LogSink
import logging.calls.LogCalls
import logging.tags.LogTags
import onboarding.StartupFinished
import onboarding.StartupStarted
import preferences.OnboardingPreferences
import remoteconfig.withProdSuffix
import workrequest.WorkRequests
import z7.u_2
import z7.t
import z7.e
import z7.f
import z7.a

class ConnectionAwareTask(private val owner: SwitchingProvider) {

    /**
     * Reloads the remote config once the connection is established.
     */
    suspend fun onConnectionState(state: ConnectionState) {
        when (state) {
            ConnectionState.CONNECTED -> owner.remoteConfig.fetch()
            else -> Unit
        }
    }

    /**
     * Runs the startup sequence, emitting a start and a finish marker to the collector.
     */
    suspend fun runStartup(collector: FlowCollector<Any>) {
        collector.emit(StartupStarted)

        // The fetch may take at most 7_000 ms. On timeout the block yields null, which is ignored,
        // so startup always goes on. checkRemoteConfig always returns true, so only the timeout
        // can cut it short.
        withTimeoutOrNull(7_000) {
            StartupTasks(owner).checkRemoteConfig()
        }
        LogTags.tag(LogSink.Default, "")
        LogCalls.debug()

        // Banner URLs from remote config, without empty and repeated ones
        val bannerConfig = owner.remoteConfig.bannerConfig
        // Each FbBannerKey is read under its prod-suffixed remote key. For example, two keys
        // returning the same URL and a third returning an empty string leave a single URL.
        val bannerUrls = FbBannerKey.entries.map { fbBannerKey ->
            bannerConfig.firebaseRemoteConfig.getString(fbBannerKey.remoteKey.withProdSuffix())
        }
            .map { FbBannerUrl(it) }
            .filter { it.url.isNotEmpty() }
            .map { it.url }
            .distinct()

        // One download worker per banner URL
        for (urlToDownload in bannerUrls) {
            // Each request is given WorkRequests.networkConstraints() and data naming
            // DownloadFbBannerWorker, with the URL stored under KEY_URL.
            owner.bannerDownloader.workManager.t(
                u_2(DelegatingWorker::class.java)
                    .e(WorkRequests.networkConstraints())
                    .f(
                        WorkRequests.delegatingDataWith(DownloadFbBannerWorker::class) {
                            putString(DownloadFbBannerWorker.KEY_URL, urlToDownload)
                        }
                    )
                    .a()
            )
        }
        bannerUrls.asFlow()
            .flowOn(owner.ioDispatcher)
            .launchIn(owner.scope)

        // Both flows read the same data store, and a missing key counts as false.
        val showOnboardingFlow = owner.remoteConfig.preferencesHolder.preferences.dataStore.data
            .map { it[OnboardingPreferences.onboardingKey] ?: false }
        val showRateUsFlow = owner.remoteConfig.preferencesHolder.preferences.dataStore.data
            .map { it[OnboardingPreferences.rateUsKey] ?: false }
        // combine emits again whenever either flag changes. distinctUntilChanged stops repeat
        // navigation when the combined state compares equal to the last one, as after a write to
        // an unrelated preference.
        combine(showOnboardingFlow, showRateUsFlow) { showOnboarding, showRateUs ->
            OnboardingFlagCombiner(owner).combine(showOnboarding, showRateUs)
        }
            .distinctUntilChanged()
            .map { owner.toStartDestination(it) }
            .onEach { owner.navigateTo(it) }
            .launchIn(owner.scope)

        // Tracking and product fetching run in the owner's scope and are not awaited, so the rest
        // of startup does not wait for them.
        owner.scope.launch {
            StartupTasks(owner).trackStartupEvents()
        }
        owner.scope.async {
            StartupTasks(owner).fetchPopularProducts()
        }.start()

        delay(200L)

        // Consent info can only be requested with a current activity
        val consentFlow = owner.consentFlow
        val activity = consentFlow.activityTracker.activity
        if (activity != null) {
            val consentManager = consentFlow.consentInteractor.cmpManager
            // The result comes back through the two callbacks, to onConsentInfoUpdated or
            // onConsentInfoUpdateFailed. StartupFinished may be emitted before either callback has
            // run.
            consentManager.consentInformation.requestConsentInfoUpdate(
                activity,
                ConsentRequestParameters.Builder().build(),
                { consentManager.onConsentInfoUpdated(activity) },
                { error -> consentManager.onConsentInfoUpdateFailed(error) }
            )
        } else {
            LogTags.tag(LogSink.Default, "")
            LogCalls.error()
            // With no current activity, consent is skipped for this run rather than retried.
            consentFlow.skipConsent()
        }

        collector.emit(StartupFinished)
    }
}
