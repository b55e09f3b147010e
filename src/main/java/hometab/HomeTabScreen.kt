package hometab

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.CollectEffects
import app.compose.rememberNavigator
import app.dialog.ContentSpec
import app.dialog.LocalDialogHost
import app.explore.ExploreItem
import app.explore.LoadExplore
import app.explore.MysteryResultReceived
import app.explore.OpenExploreItem
import app.explore.OpenMysteryProductDescription
import app.explore.OpenProductDetails
import app.explore.PremiumPrompt
import app.explore.ShowError
import app.explore.ShowPermissionDenied
import app.explore.ShowPermissionGranted
import app.navigation5.UvLocationScreen
import app.navigation5.UvIndexScreen
import app.flow2.ProductViewModel
import app.actions3.MysteryGameScreen
import app.navigation2.TabUi
import app.navigation5.BannerScreen
import app.navigation5.ErrorBottomSheetDialogScreen
import app.navigation5.Screen
import app.navigation5.ScreenHandler
import app.product.details.ProductDetailsScreen
import app.resume2.SunscreenScreen
import app.tabbar.TabOptions
import app.tabbar.TabScreen
import cafe.adriel.voyager.core.registry.ScreenRegistry
import common.ScreenHelpers
import de.BannerEntryPoint
import product2.ErrorDialogType
import product3.ProductId
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The Home tab: the home feed of app.flow2.ProductViewModel (the mystery product's card, the explore
 * entries, the popular products) in the tab host (app.screen2.SkinScreen, dest HomeTab). A data object, so the
 * result the tab host hands it (the mystery game's MysteryResult, EffectBlock kind 26) outlives the composition
 * until the feed takes it.
 */
data object HomeTabScreen : TabScreen, ScreenHandler {
    override val type: Any = TabUi.HOME

    // The result handed to this tab, taken by the feed's view model (as MysteryResultReceived) and then cleared.
    val pendingResult = mutableStateOf<Screen?>(null)

    override fun handleScreen(screen: Screen) {
        pendingResult.value = screen
    }

    override val key: String get() = ScreenHelpers.screenKey(this)

    @Composable
    override fun options(): TabOptions = TabOptions(0, stringResource(R.string.home_toolbar_title))

    @Composable
    override fun Content() {
        val viewModel: ProductViewModel = hiltViewModel()
        val state by viewModel.state.collectAsState()
        val navigator = rememberNavigator(this)
        val dialogHost = LocalDialogHost.current

        // Whether the UV index has no location to go by (the view model's permission effects): the feed then shows the
        // UV badge's "no location access", which opens the UV location screen.
        val uvLocationMissing = remember { mutableStateOf(false) }
        HomeFeedContent(state, viewModel::pushAction, uvLocationMissing.value, { navigator.push(ScreenRegistry.get(UvLocationScreen.INSTANCE)) }) {
            navigator.push(ScreenRegistry.get(UvIndexScreen.INSTANCE))
        }

        LaunchedEffect(viewModel) { viewModel.pushAction(LoadExplore) }

        val result = pendingResult.value
        LaunchedEffect(result) {
            if (result != null) {
                viewModel.pushAction(MysteryResultReceived(result))
                pendingResult.value = null
            }
        }

        val errorDialog = remember {
            val provider = ErrorBottomSheetDialogScreen(ErrorDialogType.Default)
            val screen = ScreenRegistry.get(provider)
            require(screen is ContentSpec) { "Current provider=[$provider] does not support dialogs" }
            screen
        }
        CollectEffects(viewModel.effects, null, null, null) { effect ->
            when (effect) {
                is OpenProductDetails -> navigator.push(ProductDetailsScreen(ProductId(effect.productId)))
                OpenMysteryProductDescription.INSTANCE -> navigator.push(MysteryGameScreen())
                is OpenExploreItem -> when (effect.item) {
                    ExploreItem.SUNSCREEN_PICKS -> navigator.push(SunscreenScreen())
                }
                PremiumPrompt -> navigator.push(ScreenRegistry.get(BannerScreen(BannerEntryPoint.PRO_PLUG)))
                is ShowError -> dialogHost.show(errorDialog)
                ShowPermissionGranted -> uvLocationMissing.value = false
                ShowPermissionDenied -> uvLocationMissing.value = true
            }
        }
    }
}
