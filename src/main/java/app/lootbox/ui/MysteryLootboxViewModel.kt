/*
 * Hilt view model that turns lootbox screen actions into coroutine jobs in viewModelScope, using
 * the injected product interactor and analytics repository. The setup job runs once at creation.
 * Start and Skip each launch a job that reports analytics and emits the effect the screen
 * navigates on.
 */
package app.lootbox.ui

import androidx.lifecycle.viewModelScope

import app.analytics.AnalyticsRepository
import app.product.scan.ProductScanViewModel
import app.lottie.state.MysteryDescriptionState
import app.viewmodel.EventSink

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class MysteryLootboxViewModel @Inject constructor(
    val productInteractor: ProductScanViewModel,
    val analyticsRepository: AnalyticsRepository
) : EventSink<MysteryDescriptionState, MysteryDescriptionState.Action, MysteryDescriptionState.Effect>(MysteryDescriptionState(false)) {

    /**
     * The setup job starts at creation and is not awaited, so later actions can run before it
     * finishes.
     */
    init {
        viewModelScope.launch { LoadMysteryProductJob(0, this@MysteryLootboxViewModel)() }
    }

    /**
     * Each action launches its own coroutine, so repeated actions can run jobs at the same time.
     */
    override fun onAction(action: MysteryDescriptionState.Action) {
        when (action) {
            MysteryDescriptionState.Action.Start -> {
                viewModelScope.launch { LoadMysteryProductJob(1, this@MysteryLootboxViewModel)() }
            }
            MysteryDescriptionState.Action.Skip -> {
                viewModelScope.launch { LoadMysteryProductJob(2, this@MysteryLootboxViewModel)() }
            }
            is MysteryDescriptionState.Action.ProgressChanged -> {
                // Every progress change launches a separate job that only stores the progress in
                // state.
                viewModelScope.launch { LootboxRevealJob(this@MysteryLootboxViewModel, action.progress)() }
            }
        }
    }
}
