package premiumvalue

import app.actions3.PremiumViewModel
import app.lootbox.MysteryGameLoadingState
import app.lootbox.MysteryLootBoxStage
import app.lootbox.ui.LootboxRevealJob
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The loot box animation's progress [value] (0..1): the reveal's steps for it (LootboxRevealJob); the box's opening
 * played to its end opens the box, whose outcome animation starts over from 0.
 */
class ValueChangeCoroutine(
    private val value: Float,
    private val viewModel: PremiumViewModel,
    private val completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        LootboxRevealJob(value, viewModel)()
        if (value >= 1f && viewModel.currentState.animationType == MysteryGameLoadingState) {
            viewModel.updateState { copy(animationType = MysteryLootBoxStage) }
        }
        return Unit
    }
}
