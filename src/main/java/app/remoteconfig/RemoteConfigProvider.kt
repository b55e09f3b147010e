package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Holds only the given FirebaseRemoteConfig; exposes no members.
 */
class RemoteConfigProvider(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
)
