/*
 * Drives a single guess about a stored product's safety score. On creation it loads the product
 * onto the board, or syncs analytics and emits HitResult when nothing is stored, and sets the
 * opt-in alongside. Screen actions arrive in onEvent, which either updates the MysteryGameState
 * held by EventSink or emits one-off effects such as the quit dialog, errors and the loot box
 * screen. A swipe locks the controls, sends the guess through the interactor and then shows the
 * scored board with its verdict. A failure unlocks the card for another try.
 */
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
import app.game.ShowError
import app.mystery.BingoWithPremium
import app.mystery.BingoWithoutPremium
import app.mystery.BoardInfoUi
import app.mystery.LoseState
import app.mystery.MissedUp
import app.mystery.MysteryProductContent
import app.mystery.ProductInfoUi
import app.presenter.Alignment
import app.error.NetworkException
import product.ui.BadScoreState
import product.ui.ExcellentScoreState
import product.ui.GoodScoreState
import product.ui.HeadersMap as SafetyScore
import product.ui.LoadingScore
import product.ui.PoorScoreState
import product2.ErrorDialogType
import product3.Above50
import product3.Below50
import product3.MysteryProduct
import productentity.ProductEntity

/**
 * Starts in loading, with an empty board, default buttons, swiping allowed and buttons unlocked,
 * until init fills the board.
 */
class ProductViewModel(
    private val productInteractor: ProductScanViewModel,
    private val analyticsRepository: AnalyticsRepository,
) : EventSink<MysteryGameState, ControlEvent, Any>(
    initialState = MysteryGameState(
        isLoading = true,
        gameBoard = GameBoardUi(),
        gameButtonControl = GameButtonControl.Default,
        showEndAnimation = false,
        isSwipeEnabled = true,
        isControlButtonsBlocked = false
    )
) {

    /**
     * Only SyncAnalytics and OnSendGameRequest launch coroutines in viewModelScope. Every other
     * action updates state or sends its effect at once.
     */
    override fun onEvent(action: ControlEvent) {
        when (action) {
            is SyncAnalytics -> {
                viewModelScope.launch {
                    syncAnalyticsAndFinish()
                }
            }

            is OnBackPressed -> {
                if (!currentState.gameBoard.isPlayed) {
                    sendEffect(ShowQuitDialog(false))
                } else {
                    // The dialog flag is true only after a won board that also won premium. An
                    // unplayed board, a loss or a premium player's win all give false.
                    val fromWinScreen = currentState.gameBoard.victoryType == WinState.INSTANCE && currentState.gameBoard.isWinPremium
                    sendEffect(ShowQuitDialog(fromWinScreen))
                }
            }

            is OnCloseScreen -> updateState { copy(showEndAnimation = true) }
            is BlockControlButtons -> {
                updateState { copy(isControlButtonsBlocked = action.isBlocked) }
            }

            is OnSendGameRequest -> {
                viewModelScope.launch {
                    sendGameRequest(direction = action.direction)
                }
            }

            is OpenLootBoxClick -> sendEffect(
                effect = OpenMysteryLootBoxScreen(
                    action.isWinPremium
                )
            )
        }
    }

    /**
     * HitResult is sent only after syncAnalytics returns. If it throws, no HitResult follows.
     */
    private suspend fun syncAnalyticsAndFinish() {
        analyticsRepository.syncAnalytics()
        sendEffect(effect = HitResult)
    }

    /**
     * The two launches are separate coroutines, so the opt-in call does not wait for the product
     * to load.
     */
    init {
        viewModelScope.launch {
            val data = productInteractor.productRepository.clearLocalData()
            if (data != null) {
                // The loaded value is cast to MysteryProduct and shown under the game's title and
                // description.
                updateState { copy(isLoading = false, gameBoard = gameBoard(data as MysteryProduct)) }
            } else {
                // With no stored product, isLoading stays true and the screen gets only HitResult
                // once analytics have synced.
                syncAnalyticsAndFinish()
            }
        }
        viewModelScope.launch {
            productInteractor.setOptIn(
                optIn = true
            )
        }
    }

    // the quit dialog's "leave" (GameEffectHandler): a board left before its guess reports the game as left.
    fun onLeave() {
        // A guess sets isPlayed, so leaving after it reports nothing.
        if (!currentState.gameBoard.isPlayed) productInteractor.leaveMysteryGame()
    }

    // the guess of a swipe
    /**
     * The card swiped up or right guesses that the hidden product's safety score is above 50, down or left below
     * 50. The board then shows the product's score and the verdict: missed, or bingo, for a premium player
     * with a button that ends the game, for a free one with the loot box to open (premium to win there while
     * the reward is pending). A failed answer shows its error and lets the card be swiped again.
     */
    private suspend fun sendGameRequest(direction: Alignment) {
        // For example, Right gives ABOVE_50, and Left or Down gives BELOW_50.
        val guess = if (direction == Alignment.Up || direction == Alignment.Right) Above50.ABOVE_50 else Below50.BELOW_50
        // Locking before the request stops a second guess from starting while this one is pending.
        // Success leaves swiping off, and only failure turns it back on.
        updateState { copy(isSwipeEnabled = false, isControlButtonsBlocked = true) }
        productInteractor.answerMysteryProduct(guess)
            .onSuccess { result ->
                val isWinPremium = result.isCorrect && !result.isPremium && result.isRewardPending
                updateState {
                    copy(
                        gameBoard = gameBoard.copy(
                            boardInfo = if (result.isCorrect) {
                                BoardInfoUi(MysteryProductContent.bingoContent, MysteryProductContent.bingoChosenItem)
                            } else {
                                BoardInfoUi(MysteryProductContent.missedUpContent, MysteryProductContent.missedChosenItem)
                            },
                            dalmeZoScore = safetyScore(result.productItem),
                            isPlayed = true,
                            victoryType = if (result.isCorrect) WinState.INSTANCE else LoseState.INSTANCE,
                            isNeedToShowConfetti = result.isCorrect,
                            isNeedToShowPremiumText = isWinPremium,
                            isWinPremium = isWinPremium,
                        ),
                        gameButtonControl = when {
                            // A miss is checked before premium, so a premium player who misses
                            // gets the same MissedUp buttons as anyone else.
                            !result.isCorrect -> MissedUp.INSTANCE
                            result.isPremium -> BingoWithPremium.INSTANCE
                            else -> BingoWithoutPremium(isWinPremium)
                        },
                        isControlButtonsBlocked = false,
                    )
                }
            }
            .onFailure { error ->
                updateState { copy(isSwipeEnabled = true, isControlButtonsBlocked = false) }
                // Only NetworkException maps to the network dialog. Every other failure shows the
                // generic one.
                sendEffect(ShowError(if (error is NetworkException) ErrorDialogType.Network else ErrorDialogType.Generic))
            }
    }

    /** The board of the stored mystery product: the game's title and description over its picture and names. */
    private fun gameBoard(product: MysteryProduct) = GameBoardUi(
        boardInfo = BoardInfoUi(MysteryProductContent.gameTitle, MysteryProductContent.gameDescription),
        productInfo = ProductInfoUi(
            imageUrl = product.image.imageUrl?.value,
            productName = product.name.value,
            brandName = product.brandName.value,
        ),
    )

    /** The product's safety score as the board shows it: bad below 26, poor to 50, good to 75, excellent above. */
    private fun safetyScore(product: ProductEntity): SafetyScore {
        // The flag marks a score taken from intermittentScore because safetyScore is null.
        val isIntermittent = product.safetyScore == null
        // With neither score present, the board shows LoadingScore. Example: a null safetyScore
        // with intermittentScore 40 gives PoorScoreState(40, true).
        val score = product.safetyScore ?: product.intermittentScore ?: return LoadingScore.INSTANCE
        return when {
            // Boundaries traced: 25 is bad, 26 through 50 poor, 51 through 75 good, and 76 or more
            // excellent.
            score < 26 -> BadScoreState(score, isIntermittent)
            score < 51 -> PoorScoreState(score, isIntermittent)
            score < 76 -> GoodScoreState(score, isIntermittent)
            else -> ExcellentScoreState(score, isIntermittent)
        }
    }
}
