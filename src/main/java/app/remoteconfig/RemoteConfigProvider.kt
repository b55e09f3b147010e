package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Holds the given FirebaseRemoteConfig; its readers take it as remoteConfig (or firebaseRemoteConfig).
 */
class RemoteConfigProvider(
    val firebaseRemoteConfig: FirebaseRemoteConfig,
) {
    val remoteConfig: FirebaseRemoteConfig get() = firebaseRemoteConfig
}
