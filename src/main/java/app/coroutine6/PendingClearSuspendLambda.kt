/*
 * Runs one of two suspendable bodies on a UserReviewViewModel, chosen by kind. Kind 0 submits the
 * view model's pending review through its interactor, then clears the pending review and updates
 * the state. Kind 1 runs ReviewSyncWork under withContext on the dispatcher taken from the
 * interactor's sync source. Both use label to resume: the first call sets label to 1 before the
 * suspending call, and a resumed call skips to the remaining steps.
 */
package app.coroutine6

import a20.CoroutineBuilders

import app.tasks2.ReviewSyncWork

import app.actions2.FlagActionFunction

import com.google.firebase.messaging.s_2

import fd0.CoroutineDispatcher

import app.dispatch4.AppHelpers

import kotlin.coroutines.Continuation

import w90.CoroutineSingletons

import coroutine3.SuspendLambda

/**
 * Coroutine bodies working on the pending review of [viewModel]; [kind] selects the body.
 */
class PendingClearSuspendLambda(
    val viewModel: UserReviewViewModel,
    completion: Continuation<Any?>?,
    val kind: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Holds 0 before the first run and 1 while waiting on the suspending call; any other value
     * makes invokeSuspend throw.
     */
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            0 -> PendingClearSuspendLambda(viewModel, continuation, 0)
            else -> PendingClearSuspendLambda(viewModel, continuation, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as PendingClearSuspendLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        // Compared with each suspending call's return value to decide whether to hand control back
        // to the caller.
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val viewModel = this.viewModel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    AppHelpers.throwIfFailure(result)
                } else {
                    AppHelpers.throwIfFailure(result)
                    // With no pending review the body ends here, with no submit and no state
                    // change.
                    val pending = viewModel.pendingReview ?: return Unit
                    val userReviewInteractor = viewModel.userReviewInteractor
                    // Set before the call so that a later resume takes the label-1 path instead of
                    // submitting again.
                    label = 1
                    if (userReviewInteractor.submit(pending, this) == suspended) {
                        return suspended
                    }
                }
                // Reached both when submit returns without suspending and on resume. After
                // clearing, a later kind-0 run stops at the null check.
                viewModel.pendingReview = null
                viewModel.updateState(FlagActionFunction(18, false))
                return Unit
            }
            else -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    AppHelpers.throwIfFailure(result)
                } else {
                    AppHelpers.throwIfFailure(result)
                    val userReviewInteractor = viewModel.userReviewInteractor
                    label = 1
                    val source: s_2 = userReviewInteractor.syncSource
                    // After this suspension, resuming just returns Unit; no state update follows
                    // the sync.
                    if (CoroutineBuilders.withContext(
                            source.a as CoroutineDispatcher,
                            ReviewSyncWork(source, null, 0),
                            this
                        ) == suspended
                    ) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
