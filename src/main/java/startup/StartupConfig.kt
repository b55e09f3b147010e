package startup

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.Operation
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.remoteconfig.RemoteConfigProvider
import app.remoteconfig.RemoteConfigSource
import app.remoteconfig.RemoteConfigWrapper
import app.state5.UniqueWorkManager
import app.state5.WorkerProvider
import app.tasks2.StartupConfigHolder

// The start sequence reads the app's startup sources (StartupConfigHolder) and WorkManager (WorkerProvider) under
// these names.

/** The banner keys' config. */
val StartupConfigHolder.bannerConfig: RemoteConfigProvider get() = bannerRemoteConfigSource

/** The onboarding name's config. */
val StartupConfigHolder.onboardingConfig: RemoteConfigWrapper get() = onboardingRemoteConfigSource

/** The experiment (control group) config: the user config. */
val StartupConfigHolder.experimentConfig: RemoteConfigSource get() = userRemoteConfigSource

/** Fetches and activates the remote values; a failed fetch is a failure result. */
suspend fun StartupConfigHolder.fetch(): Result<Boolean> = runCatching { loadStartupConfig() }

/** The app-start preferences (the onboarding and rate-us flags of preferences.OnboardingPreferences). */
val StartupConfigHolder.preferencesHolder: StartPreferencesHolder
    get() = StartPreferencesHolder(StartPreferences(context.applicationContext.appStartStore))

private val Context.appStartStore: DataStore<Preferences> by preferencesDataStore(name = "app_start")

/** The startup flags' store (app.sync2.AppComponent's, written by StartupConfigSync). */
fun startupFlagsStore(context: Context): DataStore<Preferences> = context.applicationContext.startupFlags

private val Context.startupFlags: DataStore<Preferences> by preferencesDataStore(name = "startup_flags")

class StartPreferencesHolder(val preferences: StartPreferences)

class StartPreferences(val dataStore: DataStore<Preferences>)

/** The app's WorkManager. */
val WorkerProvider.wrapperHolder: UniqueWorkManager get() = workManager

val UniqueWorkManager.wrapper: WorkManager get() = workManager

/** Periodic work under a unique name; a schedule already enqueued under it is kept. */
fun WorkManager.U(name: String, request: PeriodicWorkRequest): Operation =
    enqueueUniquePeriodicWork(name, ExistingPeriodicWorkPolicy.KEEP, request)
