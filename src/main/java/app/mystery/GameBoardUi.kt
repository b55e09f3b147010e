/*
 * Collects what a game board shows: the board texts, product details, a score, the played and
 * victory state, and the confetti and premium flags.
 */
package app.mystery

import app.util3.h_2 as AwaitAllHelper
import product.ui.LoadingScore.INSTANCE as LoadingScore
import product.ui.HeadersMap as SafetyScore
import app.mystery.IdleState.INSTANCE as IdleState

/**
 * The defaults describe an unplayed board: blank texts, no image, LoadingScore and IdleState, with
 * every flag false.
 */
data class GameBoardUi(
    val boardInfo: BoardInfoUi = BoardInfoUi(
        title = TitleUi(),
        description = BoardTextUi()
    ),
    val productInfo: ProductInfoUi = ProductInfoUi(
        imageUrl = null,
        productName = "",
        brandName = ""
    ),
    val dalmeZoScore: SafetyScore = LoadingScore,
    val isPlayed: Boolean = false,
    val victoryType: AwaitAllHelper = IdleState,
    val isNeedToShowConfetti: Boolean = false,
    val isNeedToShowPremiumText: Boolean = false,
    val isWinPremium: Boolean = false
)
