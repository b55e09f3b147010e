package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Holds the given FirebaseRemoteConfig for the dynamic-key config, like the other remote config sources;
 * its readers take it as remoteConfig (or firebaseRemoteConfig).
 */
class DynamicKeyRemoteConfigSource(
    val firebaseRemoteConfig: FirebaseRemoteConfig,
) {
    val remoteConfig: FirebaseRemoteConfig get() = firebaseRemoteConfig
}
