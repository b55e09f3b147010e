package app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.tasks.await

/**
 * The remote config's start point: fetches the remote values and activates them at app start
 * (StartupConfigHolder.loadStartupConfig). True when fetched values were activated.
 */
class RemoteConfigFetcher(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
) {
    suspend fun fetchAndActivateConfig(): Boolean = firebaseRemoteConfig.fetchAndActivate().await()
}
