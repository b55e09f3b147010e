package app.product2

import app.analytics.AnalyticsRepository
import app.viewmodel.EventSink
import app.game.BlockControlButtons
import app.game.ControlEvent
import app.game.HitResult
import app.game.MysteryGameState
import app.game.OnBackPressed
import app.game.OnCloseScreen
import app.game.OnSendGameRequest
import app.game.OpenLootBoxClick
import app.game.OpenMysteryLootBoxScreen
import app.game.ShowQuitDialog
import app.game.SyncAnalytics
import app.mystery.GameBoardUi
import app.mystery.GameButtonControl
import app.mystery.WinState
import app.product.scan.ProductScanViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ProductViewModel(
    private val productInteractor: ProductScanViewModel,
    private val analyticsRepository: AnalyticsRepository,
) : EventSink<MysteryGameState, ControlEvent, Any>(
    initialState = MysteryGameState(
        gameBoard = GameBoardUi(),
        gameButtons = GameButtonControl.Default,
        isBackClicked = true
    )
) {

    override fun onEvent(action: ControlEvent) {
        when (action) {
            is SyncAnalytics -> {
                viewModelScope.launch {
                    syncAnalyticsAndFinish()
                }
            }

            is OnBackPressed -> {
                // A board not yet played always asks to quit as if not from the win screen.
                if (!state.gameBoard.isPlayed) {
                    sendEffect(ShowQuitDialog(fromWinScreen = false))
                } else {
                    // Counts as the win screen only for a premium win; any other outcome passes
                    // false.
                    val fromWinScreen = state.gameBoard.victoryType == WinState && state.gameBoard.isWinPremium
                    sendEffect(ShowQuitDialog(fromWinScreen))
                }
            }

            is OnCloseScreen -> updateState { copy(isBackClicked = true) }
            is BlockControlButtons -> {
                updateState { copy(isBlockControlButtons = action.isBlocked) }
            }

            is OnSendGameRequest -> {
                viewModelScope.launch {
                    sendGameRequest(direction = action.direction)
                }
            }

            is OpenLootBoxClick -> sendEffect(
                effect = OpenMysteryLootBoxScreen(
                    forWinPremium = action.isWinPremium
                )
            )
        }
    }

    /**
     * HitResult is sent only after the sync returns; if the sync throws, no effect goes out.
     */
    private suspend fun syncAnalyticsAndFinish() {
        analyticsRepository.syncAnalytics()
        sendEffect(effect = HitResult)
    }

    init {
        viewModelScope.launch {
            // Non-null data becomes the result state; null skips straight to syncing analytics and
            // sending HitResult.
            val data = productInteractor.productRepository.clearLocalData()
            if (data != null) {
                updateState { copy(qrResultState = data) }
            } else {
                syncAnalyticsAndFinish()
            }
        }
        // Launched separately so the opt-in does not wait on the local data load above.
        viewModelScope.launch {
            productInteractor.setOptIn(
                optIn = true
            )
        }
    }
}
