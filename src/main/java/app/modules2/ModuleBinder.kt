/*
 * Maps an integer code, fixed at construction, to one action on the passed value. Screen codes
 * return new screens, some built from the destination passed in. State codes return a copy of the
 * state with flags changed. Setup codes change a passed registry, settings builder or plugin
 * builder in place and return Unit. Codes 14 and 27 store binders for codes 15–17 and 28 in the
 * registry, keyed by destination class, so each stored binder builds one screen. Each branch casts
 * the value to the type it expects, so another type throws ClassCastException. Codes with no
 * branch return Unit.
 */
package app.modules2

import android.webkit.WebView
import attributes.TypedAttributeKey
import authprovider.CredentialProvider
import app.camera3.CameraScreenState
import concurrent.SynchronizedMap
import content.ContentState
import contentstatus.IdleStatus
import destinations.DetailsDestination
import destinations.GuideDestination
import destinations.OverviewDestination
import destinations.PairingDestination
import destinations.SelectionDestination
import destinations.SummaryDestination
import details.DetailsScreen
import explore.ExploreScreen
import guide.GuideScreen
import intro.IntroScreen
import io.ktor.client.plugins.auth.b_2
import io.ktor.client.plugins.auth.d_2
import io.ktor.client.plugins.auth.e_2
import io.ktor.client.plugins.auth.h_2
import kotlin.reflect.typeOf
import landing.LandingScreen
import overview.OverviewScreen
import pairing.PairingScreen
import panel.PanelState
import pluginapi.PluginBuilder
import pluginapi.PluginHooks
import recognition.RecognitionMode
import registry.ScreenFactoryRegistry
import remoteconfig.RemoteConfigSettingsBuilder
import selection.SelectionScreen
import session.SessionState
import summary.SummaryScreen
import typeinfo.TypeDescriptor
import updates.UpdatesScreen

/**
 * Screen factories, screen module registrations and state updates, chosen by [_type].
 */
public class ModuleBinder(
  public val _type: Int,
) : (Any?) -> Any? {

  override operator fun invoke(value: Any?): Any? =
    when (_type) {
      // Codes 0–5, 15–17 and 28 return new screens; codes 1, 3 and 16 take their constructor
      // arguments from the destination passed as the value.
      0 -> LandingScreen()
      1 -> {
        val provider = value as PairingDestination
        PairingScreen(provider.first, provider.second)
      }
      2 -> IntroScreen()
      3 -> {
        val provider = value as SelectionDestination
        SelectionScreen(provider.argument)
      }
      4 -> ExploreScreen()
      5 -> UpdatesScreen()
      // Returns a copy with the status reset to IdleStatus; the passed state itself is left
      // unchanged.
      6 -> (value as ContentState).copy(status = IdleStatus)
      7 -> {
        val webView = value as WebView
        // Releases the WebView; it must not be used after this call.
        webView.destroy()
        Unit
      }
      8 -> (value as SessionState).copy(isDone = true)
      // Starts a refresh: loading and refreshing on, error cleared, while isDone keeps its earlier
      // value.
      9 -> (value as SessionState).copy(isLoading = true, isError = false, isRefreshing = true)
      // Marks failure: isError on, and the other three flags named here off.
      10 -> (value as SessionState).copy(isLoading = false, isDone = false, isError = true, isRefreshing = false)
      11 -> (value as PanelState).copy(isExpanded = false)
      12 -> (value as PanelState).copy(isExpanded = true)
      13 -> (value as PanelState).copy(isExpanded = false)
      14 -> {
        val registry = value as ScreenFactoryRegistry
        // Each binder stored here builds the screen for its destination class: 15 overview, 16
        // details, 17 summary.
        registry.factories.put(OverviewDestination::class, ModuleBinder(15))
        registry.factories.put(DetailsDestination::class, ModuleBinder(16))
        registry.factories.put(SummaryDestination::class, ModuleBinder(17))
        Unit
      }
      15 -> OverviewScreen()
      16 -> {
        val provider = value as DetailsDestination
        DetailsScreen(provider.argument)
      }
      17 -> SummaryScreen()
      18 -> {
        val settings = value as RemoteConfigSettingsBuilder
        // Both settings are written into the caller's builder in place; the branch returns Unit.
        settings.fetchTimeout = 5000L
        settings.minimumFetchInterval = 0L
        Unit
      }
      19 -> Unit
      20 -> Unit
      21 -> (value as CameraScreenState).copy(isCapturing = false)
      22 -> (value as CameraScreenState).copy(isCapturing = true)
      23 -> (value as CameraScreenState).copy(isCapturing = false)
      24 -> (value as CameraScreenState).copy(recognitionMode = RecognitionMode.OBJECT_DETECTION)
      25 -> (value as CameraScreenState).copy(recognitionMode = RecognitionMode.TEXT_RECOGNITION)
      26 -> {
        val builder = value as PluginBuilder<*>
        // toList copies the configured providers, so the attribute and both hooks share this one
        // list.
        val providers = (builder.pluginConfig as b_2).a.toList()
        builder.client.attributes.put(h_2.d, providers)
        // The same map goes to both hooks, so each sees the per-provider values the other stores.
        val tokenVersions = SynchronizedMap()
        // Type of the per-provider token version map; left null when reflection is unavailable.
        val versionsType = try {
          typeOf<MutableMap<CredentialProvider, Int>>()
        } catch (e: Throwable) {
          null
        }
        // When versionsType is null, the descriptor carries only the Map class.
        val versionKey = TypedAttributeKey(
          "ProviderVersionAttributeKey",
          TypeDescriptor(Map::class, versionsType),
        )
        builder.on(PluginHooks.requestHook, d_2(providers, tokenVersions, versionKey, null))
        builder.on(PluginHooks.sendHook, e_2(builder, providers, tokenVersions, versionKey, null))
        Unit
      }
      27 -> {
        val registry = value as ScreenFactoryRegistry
        registry.factories.put(GuideDestination::class, ModuleBinder(28))
        Unit
      }
      28 -> GuideScreen()
      else -> Unit
    }
}
