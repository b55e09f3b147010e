package app.actions3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.common.CollectEffects
import app.di.AppComponent
import app.lootbox.MysteryGameLoadingState
import app.lootbox.MysteryLootBoxStage
import app.navigation5.BannerScreen
import app.skinhelper3.MysteryResult
import app.ui.text.asString
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import dagger.hilt.internal.GeneratedComponentManager
import de.BannerEntryPoint
import premium.CloseClicked
import premium.ContinueClicked
import premium.OpenSubscription
import premium.PremiumClosed
import premium.RestartStarted
import premium.ValueChanged
import results.PremiumResult
import sensors.SensorsRepository

/**
 * The loot box (dest LootBoxScreen(isWinPremium), which the mystery game board opens for a free player's
 * right guess): the box waits for the phone to be shaken, then opens (its opening and its reveal each run as a
 * progress 0..1 the view model follows: the outcome's texts, the prize, the button); the button claims the won
 * premium (handed back to the tab host as MysteryResult.WIN_PREMIUM) or closes, or opens the subscription for a
 * user with no premium who won none; the close button closes.
 */
class LootBoxScreen(val isWinPremium: Boolean) : Screen {
    override val key: String get() = "LootBoxScreen($isWinPremium)"

    @Composable
    override fun Content() {
        val context = LocalContext.current
        // The view model takes the screen's outcome, so it is made here over the app graph's members (as an
        // assisted factory would) and kept in this screen's store.
        val viewModel: PremiumViewModel = viewModel(
            key = key,
            factory = viewModelFactory {
                initializer {
                    val graph = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
                    PremiumViewModel(
                        isWinPremium,
                        graph.premiumInteractorProvider.get() as premiumdata.PremiumInteractor,
                        SensorsRepository(context.applicationContext),
                        graph.analyticsRepositoryProvider.get() as domain.AnalyticsRepository,
                        graph.productScan as app.product.scan.ProductScanViewModel,
                    )
                }
            },
        )
        val state by viewModel.state.collectAsState()
        val navigator = LocalNavigator.currentOrThrow

        // The box's opening, then its reveal: each plays once its stage comes, reporting its progress.
        val progress = remember { Animatable(0f) }
        LaunchedEffect(state.animationType) {
            if (state.animationType == MysteryGameLoadingState || state.animationType == MysteryLootBoxStage) {
                progress.snapTo(0f)
                progress.animateTo(1f, tween(1500, easing = LinearEasing)) { viewModel.pushAction(ValueChanged(value)) }
            }
        }

        Column(
            Modifier.fillMaxSize().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Button(onClick = { viewModel.pushAction(CloseClicked) }, modifier = Modifier.align(Alignment.End)) { Text("✕") }
            if (state.isTextVisible || state.animationType != premiumui.StageInitial) {
                Text(state.title.asString(), style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
                Text(state.description.asString(), textAlign = TextAlign.Center)
            }
            Box(Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
                val opened = state.animationType == MysteryLootBoxStage
                Box(
                    Modifier.size(160.dp)
                        .rotate(if (state.animationType == MysteryGameLoadingState) 20f * kotlin.math.sin(progress.value * 12f) else 0f)
                        .background(if (opened) Color(0xFFFFD54F) else Color(0xFF7E57C2)),
                )
                if (state.showPrize) {
                    Text("PREMIUM", color = Color.Black, style = MaterialTheme.typography.titleLarge)
                }
            }
            if (state.showButtons) {
                Button(onClick = { viewModel.pushAction(ContinueClicked) }, modifier = Modifier.fillMaxWidth()) {
                    Text((state.style.text as app.text2.TextSource).asString())
                }
            }
        }

        CollectEffects(viewModel.effects, null, null, null) { effect ->
            when (effect) {
                is PremiumClosed -> {
                    if (effect.result == PremiumResult.WIN_PREMIUM) {
                        // The screen that opened the game takes the win (the tab host hands it to the Home tab).
                        navigator.mysteryResultHandler()?.handleScreen(MysteryResult.WIN_PREMIUM)
                    }
                    navigator.leaveMysteryGame()
                }
                is OpenSubscription -> navigator.replace(ScreenRegistry.get(BannerScreen(BannerEntryPoint.PRO_PLUG)))
                RestartStarted -> Unit
            }
        }
    }
}
