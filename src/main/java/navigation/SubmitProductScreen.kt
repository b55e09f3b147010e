/*
 * Compose destination for submitting a product for a barcode. It starts the view model's
 * submission, renders HomeState through ProductInfoLayout and maps the view model's one-off
 * effects to navigation: showing the quit dialog, popping, pushing the brand, permission-host or
 * product screen, or hiding display info.
 */
package navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import d0.CollectEffects
import app.coroutine.sync.BrandSearchScreen
import app.functions.LocalDisplayInfo
import app.functions.ProductScreenHolder
import app.compose2.SubmitProductViewModelHost
import app.ui.compose3.rememberLifecycleState
import app.util5.AppUtils
import app.navigation5.CategoryScreen
import app.state3.MilaLioScreen
import app.state3.HomeState
import app.state3.ProductSaved
import app.state3.ProductUpdated
import app.navigation5.QuitSubmitProductDialogScreen.INSTANCE as QuitSubmitProductDialogScreen
import app.state3.ScreenIconThree
import app.state3.TryToCloseState.INSTANCE as TryToCloseState
import r8.ScreenProviders
import app.dispatch4.applyCameraOptions
import s8.ScreenContent
import app.navigation5.ProductScreenProvider
import app.navigation5.SubmitProductDialogProvider
import w8.NavigationLocalHost
import w8.requireCurrent
import app.dialog.DialogScreen
import app.dialog.dialogLocal
import app.ui4.OnBackPressed

/**
 * The barcode and its format are read only in Content, where they are passed to submitFor.
 */
internal class SubmitProductScreen(
    // the barcode the catalog does not know (the destination's barcode value and format), which the request is for.
    val barcode: String,
    val barcodeFormat: String,
) : ScreenContent {

    override val key = AppUtils.createScreenId(this)

    @Composable
    override fun Content() {

        val viewModel: SubmitProductViewModel = hiltViewModel()
        // Keyed on the view model, so submitFor runs once per view model instance rather than on
        // every recomposition.
        remember(viewModel) { viewModel.submitFor(barcode, barcodeFormat) }
        val state = rememberLifecycleState(viewModel.state)

        val navigator = NavigationLocalHost.requireCurrent
        val dialogHost = dialogLocal.current
        val platformInfo = NavigationLocalHost.requireCurrent.applyCameraOptions()
        val displayInfo = LocalDisplayInfo.current
        val screenInfo = ProductScreenHolder.current
        // Remembered so each push reuses the same screen instance across recompositions.
        val brandNavigator = remember { BrandSearchScreen() }
        val permissionHost = remember { SubmitProductViewModelHost() }

        // Only providers that resolve to a dialog screen can be shown as a dialog
        val quitDialog = remember(SubmitProductDialogProvider) {
            val screen = ScreenProviders.resolve(SubmitProductDialogProvider)
            // Throws IllegalArgumentException at first composition if the resolved screen is not a
            // DialogScreen; the constant provider is the key, so resolution happens once.
            require(screen is DialogScreen) {
                "Current provider=[$SubmitProductDialogProvider] does not support dialogs"
            }
            screen
        }
        val productScreenProvider = ProductScreenProvider(null, null)
        val productScreen = remember(productScreenProvider) {
            ScreenProviders.resolve(productScreenProvider)
        }

        // The cast throws ClassCastException if the state is ever not a HomeState.
        AppUtils.ProductInfoLayout(state.value as HomeState, viewModel::pushAction)

        // Back is always intercepted: ScreenIconThree makes the view model emit TryToCloseState,
        // which opens the quit dialog instead of leaving the screen.
        OnBackPressed(true) {
            viewModel.pushAction(ScreenIconThree)
        }

        // Effects not listed here are ignored, since this when is a statement with no else branch.
        CollectEffects(viewModel.effects, null, null, null) { effect ->
            when (effect) {
                TryToCloseState -> dialogHost.show(quitDialog)
                QuitSubmitProductDialogScreen -> platformInfo.pop()
                CategoryScreen -> navigator.push(brandNavigator)
                MilaLioScreen -> navigator.push(permissionHost)
                ProductSaved -> navigator.push(productScreen)
                // Emitted after resetCameraState stops the camera, so the overlay and input focus
                // are cleared last.
                ProductUpdated -> {
                    displayInfo.hide()
                    screenInfo.clearFocus()
                }
            }
        }
    }
}
