package premium

import app.text2.TextSource
import buttons.ButtonAction
import h7.u_2 as ContentAnimationType
import premiumui.PremiumStage

/**
 * The loot box screen's state: the stage of its animation, its title and description, what shows (the
 * texts, the box's animation, the prize, the buttons), whether the user is premium and whether the button offers
 * the subscription instead of closing, and the animation ([theme]: WinPremium / NotWinPremium) and button ([style]:
 * ClaimGift / Continue) of the outcome the screen was opened with.
 */
data class PremiumState(
    val animationType: PremiumStage,
    val title: TextSource,
    val description: TextSource,
    val isTextVisible: Boolean,
    val isPlayingAnimation: Boolean,
    val showPrize: Boolean,
    val showButtons: Boolean,
    val isPremium: Boolean,
    val isSubscribeMode: Boolean,
    val theme: ContentAnimationType,
    val style: ButtonAction,
)
