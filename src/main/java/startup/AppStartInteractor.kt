package startup

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.notification.NotificationInteractor
import app.skin.sync.SkinSyncCoordinator
import app.state5.UniqueWorkManager
import app.state5.WorkerProvider
import app.tasks2.StartupConfigHolder
import app.tasks2.StartupConfigSync
import domain.AnalyticsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import onboarding.StartupEvent
import preferences.OnboardingPreferences
import remoteconfig.withProdSuffix

/**
 * The start pieces (ConnectionAwareTask, StartupTasks, OnboardingFlagCombiner) take the interactor as their owner
 * under this name.
 */
typealias SwitchingProvider = AppStartInteractor

/**
 * The app start: runs the start sequence (ConnectionAwareTask.runStartup: remote config, banner downloads, the start
 * destination from the onboarding / rate-us flags, startup analytics, the popular-products refresh, consent) in its
 * own [scope], so that a screen that asks for the next step (the web onboarding, the start banner) can go away
 * without stopping it.
 */
class AppStartInteractor(
    val remoteConfig: StartupConfigHolder,
    val bannerDownloader: UniqueWorkManager,
    val workerHolder: WorkerProvider,
    val consentFlow: ConsentFlow,
    val skinSyncCoordinator: SkinSyncCoordinator,
    val analyticsRepository: AnalyticsRepository,
    /** The in-app notification switch (the start's third user property). */
    val nestedPreferenceStore: NotificationInteractor,
    val analyticsTracker: OnboardingTracker,
    val onboardingAssets: OnboardingAssets,
    val ioDispatcher: CoroutineDispatcher,
    val scope: CoroutineScope,
) {
    private val events = MutableStateFlow<StartupEvent?>(null)
    private val destination = MutableStateFlow<Any?>(null)

    /** The start sequence's progress: null before the first start, then StartupStarted, then StartupFinished. */
    val startupEvents: StateFlow<StartupEvent?> get() = events

    /** Where the start leads (onboarding.Onboarding, SuccessState for rate-us, EmptyState): the latest one. */
    val startDestination: StateFlow<Any?> get() = destination

    /** Runs the start sequence; returns once it reports StartupFinished (consent and the tasks it launches go on). */
    suspend fun start() {
        ConnectionAwareTask(this).runStartup(FlowCollector { events.value = it as StartupEvent })
    }

    /** The web onboarding is done: its flag is cleared, so the start flags lead on to the next destination. */
    suspend fun openNextScreen() {
        remoteConfig.preferencesHolder.preferences.dataStore.edit { it[OnboardingPreferences.onboardingKey] = false }
    }

    /** The start flags' result is the destination itself; the navigation host shows the screen for it. */
    fun toStartDestination(state: Any): Any = state

    fun navigateTo(destination: Any) {
        this.destination.value = destination
    }

    /**
     * Whether this install must be updated before it is used (the home screen's update prompt): its version
     * code is below the lowest one Remote Config asks for. No file names the check's source; the key is this build's
     * setting for it ("and_force_update_version", 0 in the defaults: no version is required).
     */
    suspend fun checkAppRequiredForceUpdate(): Boolean = kotlinx.coroutines.withContext(ioDispatcher) {
        val config = remoteConfig.onboardingRemoteConfigSource.firebaseRemoteConfig
        val required = config.getLong("and_force_update_version".withProdSuffix())
        val context = onboardingAssets.context
        val installed = androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(
            context.packageManager.getPackageInfo(context.packageName, 0),
        )
        installed < required
    }
}

/** The bundled onboarding pages are read from this context's assets ("onboarding/<name>/index.html"). */
class OnboardingAssets(val context: Context)

/** Whether the in-app notification switch is on and the system lets the app post. */
suspend fun NotificationInteractor.isEnabled(): Boolean = areNotificationsEnabled()

/** The three writes of the startup flags (StartupConfigSync kinds 0, 2 and 3; kind 1 is the read). */
suspend fun StartupConfigHolder.syncStartupConfigA() = StartupConfigSync(this, 0)()
suspend fun StartupConfigHolder.syncStartupConfigB() = StartupConfigSync(this, 2)()
suspend fun StartupConfigHolder.syncStartupConfigC() = StartupConfigSync(this, 3)()
