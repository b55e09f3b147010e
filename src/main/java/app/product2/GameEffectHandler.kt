package app.product2

import app.actions3.leaveMysteryGame
import app.dialog.DialogHost
import app.game.HitResult
import app.game.OpenMysteryLootBoxScreen
import app.game.ShowError
import app.game.ShowQuitDialog
import app.navigation5.ErrorBottomSheetDialogScreen
import app.ui.compose3.SwipeScreenState
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import mysteryproduct.MysteryProductGameQuitScreen

/** The game view model's one-off effects, under the name the board collects them by. */
val ProductViewModel.effectsFlow: Flow<Any> get() = effects

/**
 * The game board's effect handler (ProductScreen's): the game's end (HitResult) closes the board; the quit question
 * opens the quit dialog, whose "leave" closes it; a failed answer shows the error sheet; the loot box of a free
 * player's right guess opens the loot box in the board's place.
 */
class GameEffectHandler(
    private val navigatorController: Navigator,
    private val coroutineScope: CoroutineScope,
    private val sheetNavigatorController: DialogHost,
    private val swipeState: SwipeScreenState,
    private val viewModel: ProductViewModel,
) : suspend (Any) -> Unit {
    override suspend fun invoke(effect: Any) {
        when (effect) {
            HitResult -> navigatorController.leaveMysteryGame()
            is ShowQuitDialog -> sheetNavigatorController.show(
                MysteryProductGameQuitScreen(effect.isWinPremium),
                onResult = {
                    // A board left before its guess is reported left (worker 67).
                    viewModel.onLeave()
                    navigatorController.leaveMysteryGame()
                },
            )
            is ShowError -> {
                swipeState.reset()
                val dialog = ScreenRegistry.get(ErrorBottomSheetDialogScreen(effect.dialogType))
                require(dialog is app.dialog.ContentSpec) { "Current provider=[$effect] does not support dialogs" }
                sheetNavigatorController.show(dialog)
            }
            // The loot box takes the board's place.
            is OpenMysteryLootBoxScreen -> navigatorController.replace(app.actions3.LootBoxScreen(effect.isWinPremium))
        }
    }
}
