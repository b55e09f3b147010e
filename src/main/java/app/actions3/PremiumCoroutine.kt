package app.actions3

import app.lootbox.MysteryGameLoadingState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import premiumui.StageLoaded

/**
 * The loot box view model's coroutines, by [kind]: 3 (at start) and 2 (after a restart) wait for the phone to be
 * shaken while the box waits, then open it; 1 keeps the premium status in the state (a user with no premium who
 * won none is offered the subscription); 0 (after the outcome's button) ends the mystery game.
 */
class PremiumCoroutine(
    private val viewModel: PremiumViewModel,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val body: suspend () -> Unit = { run() }
        return (body as Function1<Continuation<Unit>, Any?>).invoke(continuation)
    }

    private suspend fun run() {
        when (kind) {
            0 -> viewModel.productInteractor.productRepository.setSyncEnabled(false)
            1 -> viewModel.premiumInteractor.isPremium().collect { isPremium ->
                viewModel.updateState { copy(isPremium = isPremium, isSubscribeMode = !isPremium && !viewModel.winPremium) }
            }
            else -> {
                viewModel.sensorsRepository.shakes.first { viewModel.currentState.animationType == StageLoaded }
                viewModel.updateState { copy(animationType = MysteryGameLoadingState, isPlayingAnimation = true) }
            }
        }
    }
}

/**
 * Loads the loot box's texts (kind 0 at start, 1 when the screen asks): the box waits to be shaken, with the shake
 * title and description.
 */
class PremiumTaskCoroutine(
    private val viewModel: PremiumViewModel,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        viewModel.updateState(PremiumReducer(viewModel, 0))
        return Unit
    }
}
