/*
 * Reads the chat settings JSON from Firebase Remote Config and decodes it into SkinHelperConfig.
 * Any exception from reading or decoding is logged, and a lazily built default is returned
 * instead.
 */
package app.remoteconfig

import app.logging.LogSink
import app.model.profile.SkinHelperConfig
import app.notifications.DefaultValueProvider
import app.ui.compose.UiHelpers
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.serialization.json.Json

class ChatConfigProvider(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
) {
    /**
     * Lenient parsing that ignores unknown keys means extra remote fields do not cause the
     * fallback.
     */
    private val json = Json {
        isLenient = true
        ignoreUnknownKeys = true
    }

    private val defaultChatConfig by lazy { DefaultValueProvider.skinHelperConfig() }

    /** Reads the chat config, falling back to the default one when it can't be parsed. */
    fun chatConfig(): SkinHelperConfig =
        try {
            // The remote key is first passed through UiHelpers.withProdSuffix.
            json.decodeFromString(
                SkinHelperConfig.serializer(),
                firebaseRemoteConfig.getString(UiHelpers.withProdSuffix("and_chat_config")),
            )
        } catch (e: Exception) {
            LogSink.logRemoteConfigError("REMOTE_CONFIG")
            logNonFatalException()
            defaultChatConfig
        }
}
