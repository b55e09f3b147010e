package app.remoteconfig

import app.screen4.AppLoaderRunner
import android.app.Application
import app.model.profile.SkinHelperConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * AI skin helper chat: the chat's model settings come from Remote Config's and_chat_config; a value with
 * extra keys or loose syntax still counts, and one that can't be read leaves the chat on its default settings.
 */
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
class ChatConfigProviderTest {

    @Test
    fun readsTheRemoteChatConfigAndFallsBackToTheDefaultWhenItCannotBeRead() {
        val remoteConfig = FirebaseRemoteConfig(RuntimeEnvironment.getApplication())
        // What a fetched config would hold (the stand-in keeps its values in this map).
        @Suppress("UNCHECKED_CAST")
        val values = FirebaseRemoteConfig::class.java.getDeclaredField("values")
            .apply { isAccessible = true }.get(remoteConfig) as HashMap<String, String>
        val provider = ChatConfigProvider(remoteConfig)

        values["and_chat_config_prod"] = """{model: "gpt-4.1", temperature: 0.2, "max_tokens": 300}"""
        assertEquals(SkinHelperConfig("gpt-4.1", 0.2f), provider.chatConfig())

        values["and_chat_config_prod"] = """{"model": "gpt-4.1"}"""
        assertEquals(SkinHelperConfig(), provider.chatConfig())
        values["and_chat_config_prod"] = "not json"
        assertEquals(SkinHelperConfig(), provider.chatConfig())
    }
}
