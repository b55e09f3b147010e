/*
 * Static setup routines for analytics, Firebase Remote Config and a coroutine dispatcher.
 * initAnalytics builds an analytics client for sessions, ties it to user info and starts its
 * session worker. setupRemoteConfig applies fetch settings to the default Remote Config instance
 * and parses bundled defaults from an XML resource into a map. It then stores that map as a config
 * snapshot in the defaults cache, without waiting for either background task. Parse and JSON
 * failures are logged rather than thrown, so the config object is always returned.
 */
package app.init

import app.tasks.ContinuationLambda
import android.content.Context
import android.content.res.Resources
import android.util.Log
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.h_2
import com.qonversion.android.sdk.Qonversion
import d0.RemoteConfigSettings
import d50.ImmediateExecutor
import e10.Analytics
import e10.ConfigKind
import e10.ConfigOptions
import e10.ShutdownThread
import f80.Provider
import fd0.BaseDispatcher
import fd0.DispatcherRegistry
import app.modules2.InitBlock
import m60.FirebaseRemoteConfig
import m60.RemoteConfigRegistry
import m60.RemoteConfigSettingsBuilder
import md0.DefaultDispatcher
import md0.IoDispatcher
import n60.ConfigSnapshot
import n60.FetchHandler
import app.config3.ProvisionChecks
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import s40.FirebaseCore
import s9.ApiKeyProvider
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import u9.UserInfoCallback
import java.io.IOException
import java.util.HashMap

abstract class RemoteConfigSetup : Provider {
    companion object {
        @JvmStatic
        fun initAnalytics(
            context: Context,
            qonversion: Qonversion,
            apiKeyProvider: ApiKeyProvider,
        ): Analytics {
            val apiKey = apiKeyProvider.apiKey()
            // Only the SESSIONS kind is enabled for this analytics configuration.
            val configKinds = setOf(ConfigKind.SESSIONS)
            val configuration = ConfigOptions(apiKey, context, configKinds)
            val analytics = Analytics(configuration)
            // The shutdown hook receives this analytics instance, and the user-info callback is
            // registered before the session worker is launched.
            Runtime.getRuntime().addShutdownHook(ShutdownThread(analytics, 0))
            qonversion.userInfo(UserInfoCallback(analytics))
            analytics.sessionWorker.launchWorking()
            return analytics
        }

        @JvmStatic
        fun getContext(bannerDirectory: BannerDirectory): Context = bannerDirectory.context

        @JvmStatic
        fun setupRemoteConfig(): FirebaseRemoteConfig {
            val remoteConfig = (FirebaseCore.getInstance().get(RemoteConfigRegistry::class.java) as RemoteConfigRegistry)
                .getDefault()

            val init = InitBlock(18)
            val settingsBuilder = RemoteConfigSettingsBuilder()
            // Fetches time out after 60 seconds; the minimum fetch interval uses the handler's
            // default.
            settingsBuilder.fetchTimeoutInSeconds = 60L
            settingsBuilder.minimumFetchIntervalInSeconds = FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS
            // The init block runs after both assignments, so any value it sets on the builder
            // replaces them.
            init.invoke(settingsBuilder)
            val settings = RemoteConfigSettings(settingsBuilder)
            // Settings are applied by a task on the Remote Config executor. The returned task is
            // not awaited, so the parsing below proceeds without waiting for it.
            Tasks.call(remoteConfig.executor, h_2(1, remoteConfig, settings))

            // Read the default values from the bundled XML resource.
            val context = remoteConfig.context
            val defaults = HashMap<String, String>()
            try {
                val resources: Resources? = context.resources
                if (resources == null) {
                    Log.e(
                        "FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML."
                    )
                } else {
                    val xml: XmlPullParser = resources.getXml(R.xml.remote_config_defaults)
                    var eventType = xml.eventType
                    var tagName: String? = null
                    var key: String? = null
                    var value: String? = null
                    // The loop works as a small state machine: a start tag records its name, text
                    // under key or value is stored, and every end tag clears the name so
                    // whitespace between tags is ignored. For example, an entry with key a and
                    // value b yields defaults[a] = b, and a repeated key keeps the later value.
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        if (eventType == XmlPullParser.START_TAG) {
                            tagName = xml.name
                        } else if (eventType == XmlPullParser.END_TAG) {
                            // Closing an entry commits the pair only when both parts were seen,
                            // then resets both for the next entry.
                            if (xml.name == "entry") {
                                if (key != null && value != null) {
                                    defaults[key] = value
                                } else {
                                    Log.w(
                                        "FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag."
                                    )
                                }
                                key = null
                                value = null
                            }
                            tagName = null
                        } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                            when (tagName) {
                                "key" -> key = xml.text
                                "value" -> value = xml.text
                                else -> Log.w(
                                    "FirebaseRemoteConfig",
                                    "Encountered an unexpected tag while parsing the defaults XML."
                                )
                            }
                        }
                        eventType = xml.next()
                    }
                }
            } catch (e: XmlPullParserException) {
                // A parse error stops reading, but entries collected so far stay in the map and
                // are still stored below.
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
            } catch (e: IOException) {
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
            }

            val defaultsSnapshot: ConfigSnapshot
            try {
                val snapshotBuilder = ConfigSnapshot.newBuilder()
                snapshotBuilder.configsJson = JSONObject(defaults)
                defaultsSnapshot = snapshotBuilder.build()
            } catch (e: JSONException) {
                // If the map cannot be turned into JSON, the instance is returned with no defaults
                // cached.
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
                Tasks.forResult<Void?>(null)
                return remoteConfig
            }
            // Caching the defaults is also asynchronous; the continuation runs on the immediate
            // executor once the put succeeds.
            val task = remoteConfig.defaultConfigsCache.put(defaultsSnapshot)
            task.onSuccessTask(ImmediateExecutor.INSTANCE, ContinuationLambda(27))
            return remoteConfig
        }

        @JvmStatic
        fun getMainDispatcher(): BaseDispatcher {
            // The IO dispatcher instance is checked to be non-null and returned.
            val defaultDispatcher: DefaultDispatcher = DispatcherRegistry.defaultDispatcher
            val dispatcher = IoDispatcher.instance
            ProvisionChecks.checkNotNullFromProvides(dispatcher)
            return dispatcher
        }
    }
}
