package app.actions3

import app.text2.TextResourceSource
import premium.PremiumState
import premiumui.StageInitial
import premiumui.StageLoaded
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import uitext.RawText

/**
 * The loot box state's changes, by [kind]: 0 the box loaded and waiting for a shake (shake title and description
 * shown; the rest of the state kept), 2 the box put back as it started (a restart), keeping the premium status.
 */
class PremiumReducer(private val viewModel: PremiumViewModel, private val kind: Int) : (PremiumState) -> PremiumState {
    override fun invoke(state: PremiumState): PremiumState = when (kind) {
        // As the first commit's ScreenLambda kind 0: StageLoaded with the texts, every other field kept.
        0 -> state.copy(
            animationType = StageLoaded,
            title = TextResourceSource(R.string.mystery_product_lootbox_shake_title),
            description = TextResourceSource(R.string.mystery_product_lootbox_shake_description),
        )
        else -> state.copy(
            animationType = StageInitial,
            title = RawText(""),
            description = RawText(""),
            isTextVisible = false,
            isPlayingAnimation = false,
            showPrize = false,
            showButtons = false,
        )
    }
}
