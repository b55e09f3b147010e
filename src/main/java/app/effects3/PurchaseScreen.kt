/*
 * Shows the safety rating for one product, keyed by productId, and passes results from other
 * screens to that product's view model. handleScreen only stores an incoming result in a field.
 * Content reads those fields as LaunchedEffect keys, forwards them to the view model and then
 * resets them. Content also renders the view model's state, slides a toast in and out, and turns
 * navigation effects into dialog shows or screen pushes. It reports screen shown and hidden
 * through the lifecycle effects at its end.
 */
package app.effects3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.registry.rememberScreen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import dialog.DialogScreen
import dialog.LocalDialogNavigator
import effects.CollectEffects
import navigation.DetailsScreenProvider
import navigation.InfoDialogScreenProvider
import navigation.QuestionnaireDialogScreenProvider
import navigation.QuestionnaireScreenProvider
import app.navigation5.Screen
import app.navigation5.ScreenHandler
import dalmezo.OpenDetails
import dalmezo.OpenQuestionnaire
import dalmezo.ShowInfoDialog
import dalmezo.ShowQuestionnaireDialog
import productui.ProductSafetyRatingContent
import productui.ProductToast
import skinhelper.SkinHelperCancel
import skinhelper.SkinHelperResult

class PurchaseScreen(
    val productId: String
): ScreenHandler {

    /**
     * Set to true by handleScreen on a SkinHelperCancel. Content reports it through
     * onSkinHelperCancelled and then sets it back to false.
     */
    var purchased: Boolean = false

    /**
     * Holds a SkinHelperResult until Content passes it to onSkinHelperResult, then is set back to
     * null.
     */
    var pendingResult: SkinHelperResult? = null

    /**
     * The product id is the screen key, so two instances for the same product share a key.
     */
    override val key: String
        get() = productId

    /**
     * A result of any other Screen type is ignored.
     */
    override fun handleScreen(result: Screen) {
        when (result) {
            is SkinHelperCancel -> {
                purchased = true
            }

            is SkinHelperResult -> {
                pendingResult = result
            }
        }
    }

    @Composable
    override fun Content() {
        // The view model is built through its factory, using this screen's productId.
        val viewModel = hiltViewModel<ProductViewModel, ProductViewModel.Factory> { factory ->
            factory.create(productId)
        }
        val state by viewModel.state.collectAsState()

        // Each provider must resolve to a dialog screen.
        val infoDialog = remember(InfoDialogScreenProvider) {
            val screen = ScreenRegistry.get(InfoDialogScreenProvider)
            // If the registry returns a screen that is not a DialogScreen, composition fails with
            // IllegalArgumentException. Because of remember, the lookup runs once per provider and
            // not on every recomposition.
            require(screen is DialogScreen) {
                "Current provider=[$InfoDialogScreenProvider] does not support dialogs"
            }
            screen
        }
        val detailsScreen = rememberScreen(DetailsScreenProvider)
        val questionnaireDialog = remember(QuestionnaireDialogScreenProvider) {
            val screen = ScreenRegistry.get(QuestionnaireDialogScreenProvider)
            require(screen is DialogScreen) {
                "Current provider=[$QuestionnaireDialogScreenProvider] does not support dialogs"
            }
            screen
        }
        val questionnaireScreen = rememberScreen(QuestionnaireScreenProvider)

        val mainNavigator = LocalNavigator.currentOrThrow
        val dialogNavigator = LocalDialogNavigator.current
        val lifecycleOwner = LocalLifecycleOwner.current
        val skinNotFilledDialogHeight = 32.dp
        // The 32 dp gap is turned into whole pixels for the current density. For example, at
        // density 2.625 it becomes 84 px (32 × 2.625).
        val slideOffsetPx = with(LocalDensity.current) { skinNotFilledDialogHeight.toPx().toInt() }

        Box(
            modifier = Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.systemBars)
        ) {
            ProductSafetyRatingContent(state, viewModel::pushAction)

            // The toast slides in from, and out to, its own height plus the gap. This means it
            // starts and ends fully below the bottom padding. Entering takes 500 ms and leaving
            // takes 250 ms.
            AnimatedVisibility(
                visible = state.showToast,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = skinNotFilledDialogHeight),
                enter = slideInVertically(animationSpec = tween(500)) { it + slideOffsetPx },
                exit = slideOutVertically(animationSpec = tween(250)) { it + slideOffsetPx }
            ) {
                ProductToast(state = state, onAction = viewModel::pushAction)
            }
        }

        // Only four effects are handled here. Dialogs go to the dialog navigator and screens are
        // pushed on the main navigator; every other effect is ignored.
        CollectEffects(viewModel.effects) { effect ->
            when (effect) {
                ShowInfoDialog -> dialogNavigator.show(infoDialog)
                OpenDetails -> mainNavigator.push(detailsScreen)
                ShowQuestionnaireDialog -> dialogNavigator.show(questionnaireDialog)
                OpenQuestionnaire -> mainNavigator.push(questionnaireScreen)
                else -> Unit
            }
        }

        // Keyed on the lifecycle owner, so onScreenHidden runs when Content leaves composition or
        // when the owner changes.
        DisposableEffect(lifecycleOwner) {
            onDispose {
                viewModel.onScreenHidden()
            }
        }

        LaunchedEffect(purchased) {
            if (purchased) {
                viewModel.onSkinHelperCancelled()
                // The flag is reset after forwarding, so a later cancel changes the key again.
                purchased = false
            }
        }

        LaunchedEffect(pendingResult) {
            // The null check makes the run caused by the reset do nothing.
            pendingResult?.let {
                viewModel.onSkinHelperResult(it)
                pendingResult = null
            }
        }

        // Keyed on Unit, so onScreenShown runs once each time Content enters composition and not
        // on recomposition.
        LaunchedEffect(Unit) {
            viewModel.onScreenShown()
        }
    }
}
