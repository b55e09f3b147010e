/*
 * Turns values collected for ScanViewModel into state reductions, one-shot events and scan job
 * control. A warning is shown right away in state, and its notifier is posted to run one second
 * later; a null that arrives first cancels the pending notifier. Check results emit OnCheckPassed
 * or reduce state. Recognition statuses start, cancel or clear viewModel.scanJob and choose the
 * result event. pendingWarning persists between calls, so only the same instance can cancel a
 * warning it posted.
 */
package app.ui5

import androidx.lifecycle.viewModelScope
import app.barcode.camera.OnCheckPassed
import app.barcode.camera.OnDenied
import app.barcode.camera.OnNothingFound
import app.barcode.camera.OnOpenImageResult
import app.barcode.camera.OnShowError
import app.error.DeniedException
import app.error.RecognitionException
import ge.CheckPassed
import ge.CheckResult
import ge.RecognitionCancelled
import ge.RecognitionFailed
import ge.RecognitionFinished
import ge.RecognitionStarted
import ge.RecognitionStatus
import ge.RecognitionUpdate
import java.util.Objects
import kotlinx.coroutines.launch
import app.belnolin.merge.ScanJobBlock
import app.geometry.ScanWarning
import product2.CommonError
import product2.RecognitionError
import app.analytics.screen.BoundCallback
import app.di.modules2.StateReducer

/**
 * Reacts to updates for [ScanViewModel]: [mode] 0 handles warnings,
 * 1 check results, anything else recognition status.
 */
class ScanStateCollector(
    private val viewModel: ScanViewModel,
    private val mode: Int,
) : suspend (Any?) -> Unit {

    /**
     * The most recently posted warning runnable, kept so a later null warning can remove it before
     * its delay ends.
     */
    private var pendingWarning: Runnable? = null

    /**
     * The cast depends on mode: ScanWarning? for 0, CheckResult for 1, RecognitionStatus
     * otherwise; a value of another type throws, and so does null outside mode 0.
     */
    override suspend fun invoke(value: Any?) {
        val viewModel = this.viewModel
        when (mode) {
            0 -> {
                val warningNotifier = viewModel.warningNotifier
                val handler = viewModel.handler
                // A null value means the warning has cleared.
                val warning = value as ScanWarning?
                if (warning != null) {
                    val posted: Runnable = com.qonversion.android.sdk.internal.a_2(warningNotifier, 5)
                    pendingWarning = posted
                    // A warning arriving at t=0 fires the notifier at t=1000 ms unless a null
                    // arrives before then.
                    handler.postDelayed(posted, 1000L)
                } else {
                    // Removing a runnable that has already run does nothing.
                    pendingWarning?.let { handler.removeCallbacks(it) }
                    pendingWarning = null
                }
                Objects.toString(warning)
                x8.a_2.g()
                // State takes the warning, or null, at once, ahead of the delayed notifier.
                viewModel.updateState(BoundCallback(warning, 23))
            }

            1 -> {
                val check = value as CheckResult
                na0.h0_2.N(me0.a_2.a, "SCAN")
                Objects.toString(check)
                b0.l_2.o()
                // Every CheckResult other than CheckPassed ends in StateReducer(9).
                if (check is CheckPassed) {
                    viewModel.sendEvent(OnCheckPassed)
                } else {
                    viewModel.updateState(StateReducer(9))
                }
            }

            else -> {
                val status = value as RecognitionStatus
                na0.h0_2.N(me0.a_2.a, "")
                Objects.toString(status)
                b0.l_2.o()
                // A status matching none of these branches leaves state and the job unchanged.
                when (status) {
                    is RecognitionStarted -> {
                        // The previous job is cancelled first, so this path keeps at most one scan
                        // job. The new one runs in viewModelScope on the view model's dispatcher
                        // and ends when the view model is cleared.
                        viewModel.scanJob?.cancel()
                        viewModel.scanJob =
                            viewModel.viewModelScope.launch(
                                viewModel.dispatcher,
                                block = ScanJobBlock(viewModel, null, 1),
                            )
                        // StatusReducer selector 0 is used for a start and 1 for an update.
                        viewModel.updateState(StatusReducer(status, 0))
                    }

                    is RecognitionFinished -> {
                        // State is reduced and the job and processor are reset before the result
                        // event is chosen from status.found.
                        viewModel.updateState(StateReducer(10))
                        viewModel.scanJob?.cancel()
                        viewModel.scanJob = null
                        viewModel.processor.reset()
                        if (status.found) {
                            viewModel.sendEvent(OnOpenImageResult(status.result))
                        } else {
                            viewModel.sendEvent(OnNothingFound)
                        }
                    }

                    is RecognitionFailed -> {
                        viewModel.updateState(StateReducer(11))
                        viewModel.scanJob?.cancel()
                        viewModel.scanJob = null
                        // DeniedException maps to OnDenied, RecognitionException to
                        // RecognitionError, and any other error to CommonError.
                        val error = status.error
                        if (error is DeniedException) {
                            viewModel.sendEvent(OnDenied)
                        } else if (error is RecognitionException) {
                            viewModel.sendEvent(OnShowError(RecognitionError))
                        } else {
                            viewModel.sendEvent(OnShowError(CommonError))
                        }
                    }

                    is RecognitionUpdate -> {
                        // An update also cancels and clears the running job, like a finish, but
                        // leaves the processor alone.
                        viewModel.updateState(StatusReducer(status, 1))
                        viewModel.scanJob?.cancel()
                        viewModel.scanJob = null
                    }

                    // Cancellation only reduces state and leaves scanJob as it is.
                    RecognitionCancelled -> {
                        viewModel.updateState(StateReducer(12))
                    }
                }
            }
        }
    }
}
