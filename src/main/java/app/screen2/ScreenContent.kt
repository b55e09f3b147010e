/*
 * Renders one of two composable bodies chosen by kind, and unchecked casts give the constructor
 * fields a different meaning for each kind. Kind 0 draws the home toolbar with tabs from the
 * current HomeScreenState and stores the active TabNavigator in a shared MutableState. Every other
 * kind lays out the mystery bingo screen inside the scaffold padding: the game board, a
 * fixed-height premium hint row, then the controls.
 */
package app.screen2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.bingo.BingoLayout
import app.controls.BingoControls
import app.game.MysteryGameState
import app.item.KeyedItem
import app.locals.LocalIsPremium
import app.mystery.GameBoardUi
import app.navaction.TabClickAction
import app.product.BingoProduct
import home.action.HomeScreenState
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose2.ToolbarWithTabs
import app.uitext.resolveText
import cafe.adriel.voyager.navigator.tab.TabNavigator
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * For kind 0 the fields are the view model, the tab item, the navigator holder and the state. For
 * other kinds they are the layout, the game state, the product and the event callback.
 */
class ScreenContent(
    private val viewModel: Any,
    private val uiState: Any,
    private val content: Any,
    private val stateFlow: Any,
    private val kind: Int,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(p1: Any?) {
        // Every kind other than 0 falls to the bingo branch, so its casts throw if the fields were
        // built for kind 0.
        when (kind) {
            0 -> {
                val tabNavigator = p1 as TabNavigator
                val homeViewModel = viewModel as HomeViewModel
                val tabState = uiState as KeyedItem
                val homeState = stateFlow as State<HomeScreenState>
                (content as MutableState<TabNavigator>).value = tabNavigator
                // On the home tab the title is resolved from state text. On other tabs it is the
                // current tab's own options title.
                val toolbarTitle = if (homeState.value.isHomeTabActive) {
                    resolveText(homeState.value.toolbarTitleWithName)
                } else {
                    tabNavigator.current.options.title
                }
                // Reading homeState.value during composition subscribes to it, so any state change
                // recomposes the toolbar.
                val avatarUi = homeState.value.avatarUi
                val toolbarMenu = homeState.value.toolbarMenu
                val isHomeTabActive = homeState.value.isHomeTabActive
                val showPremiumPlug = homeState.value.showPremiumPlug
                val showCommunityContextMenu = homeState.value.showCommunityContextMenu
                val showPremiumSyncToast = homeState.value.showPremiumSyncToast
                // Remembered per view model so the method reference stays the same object across
                // recompositions.
                val onAction = remember(homeViewModel) { homeViewModel::pushAction }
                // Rebuilt only when the navigator, the tab item or the view model changes.
                val onHomeClick = remember(tabNavigator, tabState, homeViewModel) {
                    TabClickAction(tabNavigator, tabState, homeViewModel, 1)
                }
                ToolbarWithTabs(
                    toolbarTitle,
                    isHomeTabActive,
                    avatarUi,
                    showPremiumSyncToast,
                    showPremiumPlug,
                    showCommunityContextMenu,
                    toolbarMenu,
                    onHomeClick,
                    onAction,
                )
            }
            else -> {
                // The scaffold padding is applied and then consumed, so nested content does not
                // add the same insets again.
                val padding = p1 as PaddingValues
                val screenModifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.surface)
                    .padding(padding)
                    .consumeWindowInsets(padding)
                val layout = viewModel as BingoLayout
                // The compact layout uses tighter vertical padding.
                val contentPadding = when (layout) {
                    // For example, COMPACT gives 10dp top and 13dp bottom, while any other layout
                    // gives 24dp on both, with 16dp sides either way.
                    BingoLayout.COMPACT -> PaddingValues(16.dp, 10.dp, 16.dp, 13.dp)
                    else -> PaddingValues(16.dp, 24.dp, 16.dp, 24.dp)
                }
                val state = uiState as MysteryGameState
                val product = content as BingoProduct
                val onEvent = stateFlow as Function1<Any?, Unit>
                Column(modifier = screenModifier.padding(contentPadding)) {
                    GameBoardUi(
                        product,
                        layout,
                        state.gameBoard,
                        state.isLoading,
                        state.isSwipeEnabled,
                        state.isControlButtonsBlocked,
                    )
                    // The fixed 40dp height keeps the controls in place whether the hint text is
                    // shown or empty.
                    Box(
                        modifier = Modifier.fillMaxWidth(1.0f).height(40.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        val isPremium = LocalIsPremium.current
                        // The hint shows only once loading has finished, swiping is on, the board
                        // is premium-only and the user is not premium. For example, a premium user
                        // sees an empty string.
                        val message = if (!state.isLoading && state.isSwipeEnabled && state.gameBoard.isPremiumOnly && !isPremium) {
                            stringResource(R.string.mystery_product_bingo_not_premium_message)
                        } else {
                            ""
                        }
                        Text(
                            text = message,
                            color = AppColors.hint,
                            textAlign = TextAlign.Center,
                            style = AppTypography.caption,
                        )
                    }
                    // onEvent passes control events back through the callback given as the fourth
                    // field.
                    BingoControls(null, product, state.isLoading, state.controlsState, state.swipeHint, onEvent)
                }
            }
        }
    }
}
