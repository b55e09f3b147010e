/*
 * Runs one of three lootbox steps, chosen by an index, against the lootbox view model's
 * interactor, analytics and effect channel. Index 0 is the setup step run at view model creation,
 * 1 reports a start and 2 reports a skip, each ending in a Start or Skip effect.
 */
package app.lootbox.ui

import app.analytics.events.MysteryLootboxSkippedEvent
import app.analytics.events.MysteryLootboxStartedEvent
import app.lottie.state.MysteryDescriptionState

class LoadMysteryProductJob(
    private val caseIndex: Int,
    private val viewModel: MysteryLootboxViewModel,
) {

    suspend operator fun invoke() {
        when (caseIndex) {
            // Any index other than 0 or 1, negatives included, falls through to the skip step.
            0 -> run0()
            1 -> run1()
            else -> run2()
        }
    }

    suspend fun run0() {
        // When the interactor reports the same product, the step ends early, with no sync, opt-in
        // change or Start effect.
        if (viewModel.productInteractor.isSameProduct()) return

        // Sync is turned on and opt-in set to false before the Start effect is sent.
        viewModel.productInteractor.productRepository.setSyncEnabled(true)
        viewModel.productInteractor.setOptIn(false)

        viewModel.sendEffect(MysteryDescriptionState.Effect.Start)
    }

    suspend fun run1() {
        // Write the analytics event
        viewModel.analyticsRepository.reportEvent(MysteryLootboxStartedEvent)

        viewModel.sendEffect(MysteryDescriptionState.Effect.Start)
    }

    suspend fun run2() {
        // Write the analytics event
        viewModel.analyticsRepository.reportEvent(MysteryLootboxSkippedEvent)

        viewModel.sendEffect(MysteryDescriptionState.Effect.Skip)
    }
}
