/*
 * Runs one of seven coroutine bodies against a shared ProductViewModel, chosen by the lambdaId
 * fixed at construction. Cases 0 to 5 handle swipe removal, building and collecting the history
 * flow, permission requests and checks, history loading, and history effects. Any other id loads
 * the product status, publishes it to statusFlow, and then, depending on the pending request mode,
 * either emits a rating dialog effect or dismisses. The cases share the view model's job, selected
 * item, swiping flag, busy flag and statusFlow, and several of them clear these in a set order.
 */
package app.ingredient.state

import app.concurrency.CoroutineHelpers
import app.coroutine7.ParallelTask
import app.coroutines.DelayedCollector
import app.community.sync.SuspendLambdaRunner
import app.delegate2.ComponentDelegate
import app.dialogs.RejectedDialogArgs
import app.dialogs.ScoredDialogArgs
import app.actions.CaseLambda
import app.history.sync.StatusLoader
import app.item2.Analytics
import app.logging.LogSink
import app.permission.PermissionDenied
import app.permission.PermissionGranted
import app.rating.DialogMode
import app.rating.InstantMode
import app.rating.SilentMode
import app.settings2.AnimationSettings
import app.settings2.FlowSource
import app.tasks2.LoadCoroutine
import app.util3.AwaitAllHelper
import product3.Idle
import product3.ProductId
import product3.Rejected
import product3.Scored
import productHistory.PermissionGrantedEffect
import productHistory.RequestPermissionEffect
import productHistory.ShowProductRatingUpdateDialog

/**
 * Implements suspend lambda logic for [ProductViewModel], one case per instance.
 * Cases:
 * 0 -> removes the selected item after a swipe (SWIPE_TO_REMOVE)
 * 1 -> combines the history flow with the animation setting and collects it
 * 2 -> requests the permission and emits the matching effect
 * 3 -> runs the history repository load on its dispatcher
 * 4 -> checks the permission and emits the request effect when it is missing
 * 5 -> runs the history effects on the dispatcher; clears the active job and swiping
 * else -> loads the product update status and reacts to it
 */
class ProductStatusLambda(
    private val viewModel: ProductViewModel,
    private val lambdaId: Int
) {
    /**
     * Invoke method for suspend lambda.
     * Delegates to the appropriate case-based logic based on [lambdaId].
     */
    suspend operator fun invoke() {
        // Ids 0 through 5 pick a fixed case. Every other value, negative or above 5, falls to the
        // status load in the else branch.
        when (lambdaId) {
            0 -> {
                Analytics.log(LogSink.instance, "HISTORY")
                ComponentDelegate.flush()

                // A null job counts as inactive, because null is not true. Without an active job
                // or a selected item, only the first HISTORY log and flush take place.
                if (viewModel.job?.isActive != true) return
                if (viewModel.selectedItem() == null) return

                Analytics.log(LogSink.instance, "SWIPE_TO_REMOVE")
                ComponentDelegate.flush()
                viewModel.setSwiping(false)

                // itemId can be null here. The describe call is then skipped, but
                // deleteHistoryEntry still receives the null.
                val itemId = viewModel.selectedItem()?.itemId?.productId

                Analytics.log(
                    LogSink.instance,
                    "SWIPE_TO_REMOVE"
                )
                itemId?.let { ProductId.describe(it) }
                ComponentDelegate.flush()

                viewModel.historySync.deleteHistoryEntry(itemId)
                // The active job is cleared first, then the job is cancelled and dropped. Because
                // of this, a later case 0 call stops at the first guard.
                viewModel.setActiveJob(null)
                viewModel.job?.cancel()
                viewModel.job = null
            }
            1 -> {
                // The view model's flowSource goes through a DelayedCollector and a
                // SuspendLambdaRunner. The result is joined in a ParallelTask with the animation
                // key from the preferences data store, default 0, read on the repository I/O
                // dispatcher. HitResult is the third argument, and the whole chain is set to the
                // view model's dispatcher before it is collected.
                AwaitAllHelper.transformLatest(
                    DelayedCollector(viewModel.flowSource, CaseLambda(viewModel, null, 23), 0),
                    SuspendLambdaRunner(null, viewModel, 4)
                ).let {
                    AwaitAllHelper.flowOn(
                        ParallelTask(
                            it,
                            AwaitAllHelper.flowOn(
                                FlowSource(
                                    (viewModel.historySync.historyRepository.preferences.store as AnimationSettings).dataStore.data,
                                    AnimationSettings.HISTORY_FAVORITE_BUTTON_ANIMATION_KEY, 0
                                ),
                                viewModel.historySync.historyRepository.ioDispatcher
                            ),
                            HitResult(viewModel, null)
                        ),
                        viewModel.dispatcher
                    ).let {
                        AwaitAllHelper.collect(
                            it
                        )
                    }
                }
            }
            2 -> {
                val permissionResponse = viewModel.permissionChecker.requestPermissionOne()

                // A granted response emits PermissionGrantedEffect and a denied response emits
                // RequestPermissionEffect.
                when (permissionResponse) {
                    PermissionGranted -> viewModel.emit(PermissionGrantedEffect)
                    PermissionDenied -> viewModel.emit(RequestPermissionEffect)
                }
            }
            3 -> {
                (viewModel.historySync).let {
                    CoroutineHelpers.withDispatcher(
                        it.historyRepository.ioDispatcher,
                        LoadCoroutine(it.historyRepository, null, 1)
                    )
                }
            }
            4 -> {
                // An effect is emitted only when the check fails. A granted permission leaves the
                // case without any effect.
                if (!viewModel.permissionChecker.checkPermissionOne()) {
                    viewModel.emit(RequestPermissionEffect)
                }
            }
            5 -> {
                viewModel.dispatcher.let {
                    // HistoryEffectsLambda runs on the view model's dispatcher. The active job and
                    // the swiping flag are cleared only after this call returns.
                    CoroutineHelpers.withDispatcher(
                        it,
                        HistoryEffectsLambda(viewModel, null, 3)
                    )
                }
                viewModel.setActiveJob(null)
                viewModel.setSwiping(false)
                return
            }
            else -> {
                val status = (viewModel.historySync).let {
                    // The status is loaded by StatusLoader on the history sync's I/O dispatcher.
                    CoroutineHelpers.withDispatcher(
                        it.ioDispatcher,
                        StatusLoader(it, null)
                    )
                }

                // The pending request mode is read right after the load and before the new status
                // is published. That mode decides between showing the dialog and dismissing.
                val statusFlow = viewModel.historySync.pendingRequests.value

                viewModel.statusFlow.value = status

                Analytics.log(
                    LogSink.instance,
                    "HISTORY"
                )
                viewModel.currentStatus().toString()
                ComponentDelegate.flush()

                // The status is read back with currentStatus and then branched on.
                when (val current = viewModel.currentStatus()) {
                    is Rejected -> {
                        // A Rejected status sets busy. The dialog is built from the first rejected
                        // id, so ids must not be empty in DialogMode. InstantMode and SilentMode
                        // both dismiss.
                        viewModel.setBusy(true)
                        when (statusFlow) {
                            DialogMode -> ShowProductRatingUpdateDialog(
                                RejectedDialogArgs(
                                    current.ids.first().value
                                )
                            ).let {
                                viewModel.emit(it)
                            }
                            InstantMode -> viewModel.dismiss()
                            SilentMode -> viewModel.dismiss()
                        }
                    }
                    is Scored -> {
                        // This passes true, the same as the Rejected branch. The dialog uses the
                        // first scored id, so data must not be empty in DialogMode.
                        viewModel.setBusy(!false)
                        when (statusFlow) {
                            DialogMode -> ShowProductRatingUpdateDialog(
                                ScoredDialogArgs(
                                    current.data.first().value
                                )
                            ).let {
                                viewModel.emit(it)
                            }
                            SilentMode -> viewModel.dismiss()
                            InstantMode -> viewModel.dismiss()
                        }
                    }
                    // An Idle status changes neither the busy flag nor the effects.
                    Idle -> {}
                }
            }
        }
    }
}
