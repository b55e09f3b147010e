package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Holds only the given FirebaseRemoteConfig; exposes no members.
 */
class RemoteConfigSource(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
)
