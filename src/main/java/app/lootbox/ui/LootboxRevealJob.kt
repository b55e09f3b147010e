/*
 * Applies the lootbox animation's progress to one of two view models, picked by which public
 * constructor built the job. The lootbox view model only stores the progress; the premium view
 * model runs three threshold checks in order, each gated on the current animation type. For
 * example, at progress 0.7 with the stage type, the title check is skipped because it needs the
 * loading type, showPrize gets winPremium, and showButtons stays unchanged because 0.7 is below
 * 0.8.
 */
package app.lootbox.ui

import app.actions3.PremiumViewModel
import app.lootbox.MysteryGameLoadingState
import app.lootbox.MysteryLootBoxStage as MysteryLootBoxState
import app.text2.TextResourceSource
import app.viewmodel.EventSink

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The index and the view model's runtime type always match, because only the two public
 * constructors set them.
 */
class LootboxRevealJob private constructor(
    private val caseIndex: Int,
    private val progress: Float,
    private val viewModel: EventSink<*, *, *>,
) {

    /**
     * Index 0 selects the progress-storing step.
     */
    constructor(viewModel: MysteryLootboxViewModel, progress: Float) : this(0, progress, viewModel)

    /**
     * Index 1 selects the three premium threshold steps.
     */
    constructor(progress: Float, premiumViewModel: PremiumViewModel) : this(1, progress, premiumViewModel)

    /**
     * The premium steps run in a fixed order, and each one reads currentState fresh after the
     * previous step's update.
     */
    operator fun invoke() {
        when (caseIndex) {
            0 -> run0()
            else -> {
                run1()
                run2()
                run3()
            }
        }
    }

    /**
     * Stores the current progress in the lootbox screen state.
     */
    fun run0() {
        (viewModel as MysteryLootboxViewModel).updateState { it.copy(progress = this@LootboxRevealJob.progress) }
    }

    /**
     * When the progress is half way through, show the win/no-win title and description.
     */
    fun run1() {
        val premiumViewModel = viewModel as PremiumViewModel
        // The title and description are only set while the loading animation plays, and both come
        // from the same winPremium value.
        if (progress >= 0.5f && premiumViewModel.currentState.animationType == MysteryGameLoadingState) {
            val title = if (premiumViewModel.winPremium) {
                TextResourceSource(R.string.mystery_product_lootbox_win_title)
            } else {
                TextResourceSource(R.string.mystery_product_lootbox_no_win_title)
            }
            val description = if (premiumViewModel.winPremium) {
                TextResourceSource(R.string.mystery_product_lootbox_win_description)
            } else {
                TextResourceSource(R.string.mystery_product_lootbox_no_win_description_1)
            }
            premiumViewModel.updateState { it.copy(title = title, description = description) }
        }
    }

    /**
     * When the progress reaches 65%, updates the reveal state.
     */
    fun run2() {
        val premiumViewModel = viewModel as PremiumViewModel
        // The 0.65 is a Double literal, so the Float progress is compared against it as a Double.
        if (progress >= 0.65 && premiumViewModel.currentState.animationType == MysteryLootBoxState) {
            premiumViewModel.updateState { it.copy(showPrize = premiumViewModel.winPremium) }
        }
    }

    /**
     * Once progress reaches 0.8 during the stage animation, the buttons are shown; nothing here
     * sets them back to hidden.
     */
    fun run3() {
        val premiumViewModel = viewModel as PremiumViewModel
        if (progress >= 0.8f && premiumViewModel.currentState.animationType == MysteryLootBoxState) {
            premiumViewModel.updateState { it.copy(showButtons = true) }
        }
    }
}
