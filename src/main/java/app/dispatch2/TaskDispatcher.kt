/*
 * Runs one deferred action on an untyped target, picked by the integer kind fixed at construction.
 * Each kind from 0 to 14 casts target to the type that branch expects and calls into it, and any
 * other kind treats target as a CoroutineWorker. The caller must pair each kind with a target of
 * the matching type, or the cast throws when run executes. Instances share no state, so the same
 * object can be handed to any executor as a plain Runnable.
 */
package app.dispatch2

import android.hardware.camera2.CameraDevice
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.y0_2
import androidx.work.CoroutineWorker
import app.productui2.KeyboardAction
import app.productui2.KeyboardController
import app.settings.codec.CodecCallback
import app.tasks.TimedSink
import app.util4.MutableRef
import app.delegate2.ComponentDelegate
import app.bridge2.TaggedDelegate
import app.camera22.CameraControlState
import app.resource.Releasable
import error.SelectorFailure
import app.hit.HitResult
import app.futures.Failure
import app.callback.ResultCallback
import ripple.RippleHelper
import app.text.TextBuilder
import app.lazy.LazySensorManager
import app.camera.HairType
import app.camera.IntFieldFormatter
import app.camera.FrameListener
import app.camera.PointerInputChange
import app.camera.PointerInputModifier
import app.camera.UrlBuilder
import app.selector.SelectorLauncher
import app.checks.Checks

class TaskDispatcher(
    val target: Any,
    val kind: Int,
) : Runnable {
    /**
     * All casts happen here rather than in the constructor, so a mismatched kind and target pair
     * fails only when the task runs, not when it is queued.
     */
    override fun run() {

        when (kind) {
            0 -> {
                val ccc = target as ProductInfo
                ccc.refresh()
            }
            1 -> {
                val pDC = target as HitResult
                pDC.dispatch()
            }
            2 -> {
                val noAuth = target as Releasable
                noAuth.release()
            }
            3 -> {
                val ccc = target as RippleHelper
                RippleHelper.reset(ccc)
            }
            4 -> {
                val idleTask = target as PointerInputChange

                // Both flags are cleared before the state check, so every branch below runs with
                // opening and closing already off.
                idleTask.isOpening = false
                idleTask.closing = false
                idleTask.log("OpenCameraConfigAndClose is done, state: ${TextBuilder.describeState(idleTask.state)}", null)
                // Ordinals 1 and 4 finish the open the same way. A non-empty pendingCallbacks
                // fails checkState before completeOpen can run.
                when (IntFieldFormatter.ordinalOf(idleTask.state)) {
                    1 -> {
                        Checks.checkState(null, idleTask.pendingCallbacks.isEmpty())
                        idleTask.completeOpen()
                    }

                    4 -> {
                        Checks.checkState(null, idleTask.pendingCallbacks.isEmpty())
                        idleTask.completeOpen()
                    }

                    // An errorCode of 0 closes the camera with false. Any other code is logged
                    // through describeError and resets errorHandler instead, leaving the camera
                    // open.
                    6 -> when (val errorCode = idleTask.errorCode) {
                        0 -> idleTask.closeCamera(false)
                        else -> {
                            idleTask.log("OpenCameraConfigAndClose in error: ${PointerInputChange.describeError(errorCode)}", null)
                            idleTask.errorHandler.reset()
                        }
                    }

                    else -> idleTask.log("OpenCameraConfigAndClose finished while in state: ${TextBuilder.describeState(idleTask.state)}", null)
                }
            }
            5 -> {
                val camerdaDevice = target as CameraDevice
                camerdaDevice.close()
            }
            6 -> {
                val task = target as y0_2;
                // Nothing happens while b is set. Otherwise the machine state must be 6 or 7, and
                // isReady then decides between reopening and closing, both called with true.
                if (!task.b) {
                    Checks.checkState(
                        null,
                        (task.d as HairType).machine.state == 7 || (task.d as HairType).machine.state == 6
                    )
                    if ((task.d as HairType).isReady()) {
                        (task.d as HairType).machine.startOpen(true)
                    } else {
                        (task.d as HairType).machine.closeCamera(true)
                    }
                }
            }
            7 -> {
                val noAuth = target as UrlBuilder
                noAuth.session.release()
            }
            8 -> {
                val rb = target as TimedSink
                rb.clear()
            }
            9 -> {
                val cp = target as FrameListener
                // Holding cp.lock keeps other writers from adding to pending while it is
                // dispatched and emptied.
                synchronized(cp.lock) {
                    if (!cp.pending.isEmpty()) {
                        val vector = cp.pending
                        try {
                            cp.dispatch(vector)
                        } finally {
                            // Clearing in finally empties pending even when dispatch throws.
                            // Because the same list is passed in, dispatch must finish with it
                            // before returning.
                            cp.pending.clear()
                        }
                    }
                }
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val dc = target as LinkedHashSet<PointerInputModifier>
                // The set is walked in insertion order, and each modifier receives itself as the
                // argument.
                for (modifier in dc) {
                    modifier.onDispatch(modifier)

                }
            }
            11 -> {
                val cb = target as ResultCallback
                (cb as CodecCallback).complete(null)
            }
            12 -> {
                val wrapper = target as KeyboardController
                val rpf = wrapper.bridge

                //set it to no longer pending!
                wrapper.pending = null

                //data
                val restart = MutableRef(0);
                // Both refs start at 0, which is neither true nor false. If no action sets them,
                // restartInput is skipped and the as? Boolean cast below yields null, so neither
                // focus nor hide runs.
                val refocus = MutableRef(0);

                //process
                val actions = wrapper.requests;
                val eventListeners = actions.entries
                // The count is checked first because the do-while runs its body once before
                // testing the bound.
                if (eventListeners > 0) {
                    var i2 = 0
                    val data = actions.items
                    // Later actions overwrite earlier ones. For example, [0, 1] leaves both refs
                    // false, and [0, 2] with 2 being ShowKeyboard leaves restart true and refocus
                    // true.
                    do {
                        val action = data[i2] as KeyboardAction
                        // ordinals 0 and 1 set both flags; 2 and 3 only set the focus request unless a restart was cancelled
                        when (action.ordinal) {
                            0 -> {
                                restart.value = true;
                                refocus.value = true;
                            }

                            1 -> {
                                restart.value = false;
                                refocus.value = false;
                            }

                            2, 3 -> {
                                if (restart.value != false) {
                                    refocus.value =
                                        (action == KeyboardAction.ShowKeyboard);
                                }
                            };

                            else -> {}
                        }

                    } while (++i2 < eventListeners)
                }
                // Requests are cleared after reading, so the next run sees only actions added
                // since.
                actions.clear()

                //perform
                if (restart.value == true) {
                    ((rpf.inner as LazySensorManager<*, *>).value as InputMethodManager)
                        .restartInput(((rpf.owner as View)))
                }
                // A true value requests focus on the view and a false one hides the keyboard. A
                // restart set to true has already run restartInput before this step.
                val refocusValue = refocus.value as? Boolean
                if (refocusValue != null) {
                    when (refocusValue) {
                        true -> {
                            ((rpf.source as TaggedDelegate).delegate as ComponentDelegate).requestFocusOnView();
                        }

                        else -> {
                            ((rpf.source as TaggedDelegate).delegate as ComponentDelegate).hideKeyboard();
                        }
                    }
                }
                // When restart ended as false, restartInput still runs, but only after the focus
                // or hide call above.
                if (restart.value == false) {
                    ((rpf.inner as LazySensorManager<*, *>).value as InputMethodManager)
                        .restartInput(((rpf.owner as View)))
                }
            }
            13 -> {
                // The callback receives a SelectorFailure with code 3 instead of a result.
                val crd = target as SelectorLauncher
                (crd.callback() as CodecCallback).reportError(
                    SelectorFailure(
                        "Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.",
                        3
                    )
                )
            }
            14 -> {
                val noProxy = target as CameraControlState
                // The callback is nulled right after it is invoked, so a second run of this task
                // cannot deliver the result again.
                noProxy.callback?.onResult(null)
                noProxy.callback = null
            }
            else -> {
                val just = target as CoroutineWorker
                // cancel the worker's job once its future holds this result
                if (just.f.a is Failure) {
                    just.e.cancel(null)
                }
            }
        }
    }
}
