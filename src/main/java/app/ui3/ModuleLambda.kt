/*
 * Routes one function object to many jobs, picked by the selector given at construction: drawing a
 * grid, setting HTTP timeouts and JSON options, registering screen factories in a Voyager
 * ScreenRegistry, building screens from providers, and returning changed copies of UI states.
 * Setup branches build further ModuleLambda instances and hand them to library calls, so 10
 * installs 11, 12 uses 13, 7 uses 8 and 9, and 18 uses 19 through 25. Each branch casts its
 * argument to the one type it expects, so any other argument throws ClassCastException.
 */
package app.ui3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.screen.Screen
import app.job.continuation.ChannelScreen
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.serialization.kotlinx.json.json
import app.preview.AppColors
import app.ui.providers.HistoryScreen
import app.notifications.InitLambdas
import kotlin.math.roundToInt
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import searchscreen.SearchScreen
import mysterybox.ui.ShareScreen
import avatar.Avatar
import app.flow3.LazyScreenFactory
import app.crop.ScreenEvent
import app.ui.nav.ScreenFactoryLambda
import app.coroutine6.SettingsScreen
import app.actions5.PlayerUiState
import app.dialogs.FormState
import product.screen.EditorScreen
import app.effects3.ProfileScreen
import app.profile2.ChannelUiState
import app.navigation5.AboutProvider
import app.navigation5.ChannelProvider
import app.navigation5.DetailsProvider
import app.navigation5.EditorProvider
import app.navigation5.GalleryProvider
import app.navigation5.HistoryProvider
import app.navigation5.HomeProvider
import app.navigation5.ProfileProvider
import app.navigation5.SearchProvider
import app.navigation5.SettingsProvider
import app.navigation5.ShareProvider
import app.product.screen.GalleryScreen
import userreview.screen.DetailsScreen

/**
 * Implementing (Any?) -> Any? lets an instance be cast to any one-argument function type,
 * including receiver lambdas such as DrawScope.() -> Unit and JsonBuilder.() -> Unit, which are
 * one-argument functions at runtime.
 */
class ModuleLambda(val selector: Int) : (Any?) -> Any?
{
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (selector)
    {
        0 -> {
            // Background grid: a line every 40 dp in both directions
            val drawScope = p1 as DrawScope
            with(drawScope) {
                val cellSize = 40.dp.toPx()
                val lineWidth = 1.dp.toPx()
                // Truncated line counts: at density 1 a 100 px width gives 100 / 40 = 2.5, which
                // truncates to 2. Vertical lines then fall at 0, 40 and 80 px.
                val maxX = (size.width / cellSize).toInt()
                // At density 2, cellSize is 80 px, so a 200 px tall area gives maxY = 2 and
                // horizontal lines at 0, 80 and 160 px.
                val maxY = (size.height / cellSize).toInt()

                if (maxX >= 0)
                {
                    // maxX + 1 counts the line at zero as well, and because maxX is truncated, the
                    // last line never lies past the right edge.
                    repeat(maxX + 1) { i ->
                        val x = i * cellSize
                        drawLine(
                            color = AppColors.gridLineColor,
                            start = Offset(x, 0f),
                            end = Offset(x, size.height),
                            strokeWidth = lineWidth
                        )
                    }
                }

                if (maxY >= 0)
                {
                    repeat(maxY + 1) { i ->
                        val y = i * cellSize
                        drawLine(
                            color = AppColors.gridLineColor,
                            start = Offset(0f, y),
                            end = Offset(size.width, y),
                            strokeWidth = lineWidth
                        )
                    }
                }
            }
            Unit
        }
        12 -> {
            val config = p1 as ContentNegotiationConfig
            // The Json instance built with selector 13's options becomes the client's JSON
            // converter.
            config.json(Json(builderAction = ModuleLambda(13) as JsonBuilder.() -> Unit))
            Unit
        }
        18 -> {
            val registry = p1 as ScreenRegistry
            // Each call maps a provider type to a ModuleLambda whose selector, 19 to 25 below,
            // builds the matching screen from that provider.
            registry.register<ProfileProvider>(ModuleLambda(19) as (ProfileProvider) -> Screen)
            registry.register<HistoryProvider>(ModuleLambda(20) as (HistoryProvider) -> Screen)
            registry.register<SearchProvider>(ModuleLambda(21) as (SearchProvider) -> Screen)
            registry.register<EditorProvider>(ModuleLambda(22) as (EditorProvider) -> Screen)
            registry.register<GalleryProvider>(ModuleLambda(23) as (GalleryProvider) -> Screen)
            registry.register<ChannelProvider>(ModuleLambda(24) as (ChannelProvider) -> Screen)
            registry.register<ShareProvider>(ModuleLambda(25) as (ShareProvider) -> Screen)
            Unit
        }
        10 -> {
            val config = p1 as HttpClientConfig<*>
            config.install(HttpTimeout, ModuleLambda(11) as HttpTimeoutConfig.() -> Unit)
            Unit
        }
        13 -> {
            val builder = p1 as JsonBuilder
            builder.run {
                // Unknown keys are skipped instead of failing decoding, and properties equal to
                // their defaults are still written when encoding.
                ignoreUnknownKeys = true
                explicitNulls = true
                encodeDefaults = true
            }
            Unit
        }
        5 -> (p1 as Avatar).url
        // Selectors 3 and 4 both negate an Int, so 7 becomes -7, while Int.MIN_VALUE stays itself
        // because its negation overflows.
        4 -> -(p1 as Int)
        3 -> -(p1 as Int)
        17 -> (p1 as PlayerUiState).copy(isInputVisible = true)
        // Selectors 14 to 17 return PlayerUiState copies; this one also clears the error and the
        // input text while showing input, and all other fields carry over.
        16 -> (p1 as PlayerUiState).copy(playerError = null, inputText = "", isInputVisible = true)
        15 -> (p1 as PlayerUiState).copy(isInputVisible = false)
        14 -> (p1 as PlayerUiState).copy(isMenuOpen = false)
        2 -> (p1 as FormState).copy()
        1 -> {
            // Only checks the argument's type and returns Unit without using the event.
            p1 as ScreenEvent
            Unit
        }
        6 -> {
            val registry = p1 as ScreenRegistry
            // Kotlin's lazy runs this initializer only on first access and at most once per lazy
            // value, and a new lazy is made each time this branch runs.
            val lazyValue = lazy(InitLambdas(27) as () -> Any?)
            registry.register<HomeProvider>(LazyScreenFactory(lazyValue, 5) as (HomeProvider) -> Screen)
            Unit
        }
        7 -> {
            val registry = p1 as ScreenRegistry
            registry.register<SettingsProvider>(ModuleLambda(8) as (SettingsProvider) -> Screen)
            registry.register<DetailsProvider>(ModuleLambda(9) as (DetailsProvider) -> Screen)
            Unit
        }
        8 -> {
            p1 as SettingsProvider
            SettingsScreen()
        }
        9 -> DetailsScreen((p1 as DetailsProvider).id)
        11 -> {
            val timeout = p1 as HttpTimeoutConfig
            // All three limits are 30000 ms, and a call that exceeds any one of them ends with a
            // timeout exception.
            timeout.requestTimeoutMillis = 30000L
            timeout.socketTimeoutMillis = 30000L
            timeout.connectTimeoutMillis = 30000L
            Unit
        }
        19 -> ProfileScreen((p1 as ProfileProvider).id)
        20 -> {
            p1 as HistoryProvider
            HistoryScreen()
        }
        21 -> {
            p1 as SearchProvider
            SearchScreen()
        }
        22 -> EditorScreen((p1 as EditorProvider).id)
        23 -> {
            val provider = p1 as GalleryProvider
            GalleryScreen(provider.index, provider.id)
        }
        24 -> ChannelScreen((p1 as ChannelProvider).id)
        25 -> {
            val provider = p1 as ShareProvider
            ShareScreen(provider.id, provider.name)
        }

        // Selector 27 sets goTo and selectors 26 and 28 clear it, each returning a copy with every
        // other field kept.
        27 -> (p1 as ChannelUiState).copy(goTo = true)

        26 -> (p1 as ChannelUiState).copy(goTo = false)
        28 -> (p1 as ChannelUiState).copy(goTo = false)

        else -> {
            val registry = p1 as ScreenRegistry
            // The factory for this branch is ScreenFactoryLambda(0), not a ModuleLambda.
            registry.register<AboutProvider>(ScreenFactoryLambda(0) as (AboutProvider) -> Screen)
            Unit
        }
    }
}
