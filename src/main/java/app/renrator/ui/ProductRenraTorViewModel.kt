/*
 * Shows four steps of progress while a profile sync runs, then emits a navigation event. On
 * creation it starts a sync and watches the unique update work, setting the step state to idle
 * once that work is finished or absent. It also starts animating the first step.
 * StepProgressChanged actions report each step's progress, and when a step reaches 1 the next step
 * is selected and animated. On the last step it marks the item finalizing, then waits for the
 * interactor and emits a route chosen from the pending state.
 */
package app.renrator.ui

import analyzerui.AnalyzerAction
import analyzerui.Close
import analyzerui.Dismiss
import app.dorbelor.profile.FilterItem
import app.dorbelor.profile.OpenDorbeLorProfileDetails
import app.dorbelor.profile.State
import analyzerui.StepProgressChanged
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.work.WorkQuery
import app.viewmodel.EventSink
import interactor.SkinAndHairProfileInteractor
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import profile.PendingState
import profile.SkinAndHairProfileSync
import product2.PeltaViaDetailsBackType
import step.StepIdle
import step.StepState
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

internal class ProductRenraTorViewModel(
    private val defaultDispatcher: CoroutineDispatcher,
    private val peltaViaProfileInteractor: SkinAndHairProfileSync,
) : EventSink<State, AnalyzerAction, Any>(
    State(
        analyzingItems = listOf(
            FilterItem(
                id = 0,
                labelRes = R.string.skin_and_hair_analyzer_process_point_1,
                isSelected = true,
                isFinalizing = false,
                isCompleted = false,
                progress = 0f,
            ),
            FilterItem(
                id = 1,
                labelRes = R.string.skin_and_hair_analyzer_process_point_2,
                isSelected = false,
                isFinalizing = false,
                isCompleted = false,
                progress = 0f,
            ),
            FilterItem(
                id = 2,
                labelRes = R.string.skin_and_hair_analyzer_process_point_3,
                isSelected = false,
                isFinalizing = false,
                isCompleted = false,
                progress = 0f,
            ),
            FilterItem(
                id = 3,
                labelRes = R.string.skin_and_hair_analyzer_process_point_4,
                isSelected = false,
                isFinalizing = false,
                isCompleted = false,
                progress = 0f,
            ),
        ).toImmutableList()
    ),
) {

    /**
     * Holds the running step animation. It is cancelled before a new step animates and when the
     * last step is reached, so only one animation writes progress at a time.
     */
    private var job : Job? = null
    /**
     * Only the finalizing branch reads this, and that branch runs only while the value equals
     * StepIdle.
     */
    private val screenState = mutableStateOf<StepState>(StepIdle)
    /**
     * Set to true once the last step is marked finalizing and never cleared in this class, so that
     * branch runs at most once for each view model.
     */
    private val isBusy = mutableStateOf(false)

    init {
        viewModelScope.launch {
            peltaViaProfileInteractor.sync()
        }

        // Watches the work infos for the unique update work name. The list is empty when no such
        // work exists.
        val updateWork = peltaViaProfileInteractor.workManagerProvider.workManager.getWorkInfosFlow(
            WorkQuery.fromUniqueWorkNames(SkinAndHairProfileInteractor.UPDATE_WORK_NAME)
        )
        // A missing work info counts as finished, so with no update work the state becomes idle.
        // distinctUntilChanged skips repeated values.
        updateWork
            .map { workInfos -> workInfos.firstOrNull() }
            .map { workInfo -> workInfo?.state?.isFinished ?: true }
            .distinctUntilChanged()
            .flowOn(peltaViaProfileInteractor.ioDispatcher)
            .onEach { isFinished -> if (isFinished) screenState.value = StepIdle }
            .launchIn(viewModelScope)

        // Item 0 starts animating at once. This relies on the initial list not being empty.
        startStepAnimation(state().analyzingItems.first())
    }

    override fun onAction(action : AnalyzerAction) {

        when (action) {

            is StepProgressChanged -> {
                val timingProgress = action.progress
                val stepIndex = action.stepIndex

                viewModelScope.launch {

                    // With four items the last index is 3, so only stepIndex 3 counts as the last
                    // step.
                    val isLastStep = stepIndex == state().analyzingItems.size - 1
                    val hasTimingStarted = timingProgress > 0f

                    // Once timing on the last step has begun, the animation stops and the item is
                    // marked finalizing. The return skips the completion check for this action.
                    if (hasTimingStarted && isLastStep && !isBusy.value && screenState.value == StepIdle) {
                        isBusy.value = true
                        job?.cancel()
                        job = null
                        val lastIndex = state().analyzingItems.size - 1
                        val lastItem = state().analyzingItems[lastIndex]
                        val updatedItem = lastItem.copy(isFinalizing = true)
                        updateStep(lastIndex, updatedItem)
                        return@launch
                    }

                    // Only full completion continues. Animation progress reaches exactly 1 on the
                    // eleventh tick, because 10 / 10f is 1.
                    if (timingProgress != 1f) return@launch

                    if (stepIndex == state().analyzingItems.size - 1) {
                        job?.cancel()
                        job = null

                        val pendingState = peltaViaProfileInteractor.pendingState.value

                        // Pop maps to POP, while Replace and Other both map to REPLACE. The screen
                        // turns these into a navigator push and a navigator replace.
                        val routeAction = when (pendingState) {
                            PendingState.Pop -> OpenDorbeLorProfileDetails(PeltaViaDetailsBackType.POP)
                            PendingState.Replace,
                            PendingState.Other -> OpenDorbeLorProfileDetails(PeltaViaDetailsBackType.REPLACE)
                        }

                        delay(100L)

                        // The route is emitted only after this call returns.
                        peltaViaProfileInteractor.awaitReadyAndSync()

                        emit(routeAction)
                        return@launch
                    }

                    // For example, when step 1 completes, step 2 is marked selected and starts
                    // animating.
                    val nextStepIndex = stepIndex + 1
                    if (nextStepIndex <= state().analyzingItems.size - 1) {
                        val nextItem = state().analyzingItems[nextStepIndex]
                        val updatedItem = nextItem.copy(isSelected = true)
                        updateStep(nextStepIndex, updatedItem)
                        startStepAnimation(updatedItem)
                    }
                }
            }

            // The screen handles Close by popping itself.
            Dismiss -> emit(Close)
        }
    }

    private fun startStepAnimation(item: FilterItem) {
        // Cancelling any earlier animation first keeps two jobs from updating progress at the same
        // time.
        job?.cancel()

        job = viewModelScope.launch(defaultDispatcher) {
            // Each tick advances the step's progress by a tenth, from 0 to 1.
            val ticks = ticker(100L, context = coroutineContext)
            // Eleven ticks set progress to 0.0, 0.1 and so on up to 1.0. The ticker's initial
            // delay equals its period, so the first update arrives after 100 ms.
            repeat(11) { step ->
                ticks.receive()
                // The item id is used as the list index, so ids must match list positions. Copying
                // the current item keeps flags that other code has set, such as isSelected.
                val currentItem = state().analyzingItems[item.id]
                val newProgress = (step / 10f).coerceAtMost(1f)
                val newItem = currentItem.copy(progress = newProgress)
                updateStep(item.id, newItem)
            }
        }
    }

    /**
     * Replaces one item in a persistent copy of the list inside updateState and leaves the other
     * items unchanged.
     */
    private fun updateStep(index: Int, item: FilterItem) {
        updateState { state ->
            state.copy(analyzingItems = state.analyzingItems.toPersistentList().set(index, item))
        }
    }
}
