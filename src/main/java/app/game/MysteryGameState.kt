/*
 * Immutable snapshot of the mystery game screen: board, button control, loading, end-animation and
 * input-blocking flags.
 */
package app.game

import app.mystery.GameBoardUi
import app.mystery.GameButtonControl

data class MysteryGameState(
    val isLoading: Boolean,
    val gameBoard: GameBoardUi,
    val gameButtonControl: GameButtonControl,
    val showEndAnimation: Boolean,
    val isSwipeEnabled: Boolean,
    val isControlButtonsBlocked: Boolean,
)
