/*
 * Routes many unrelated callback interfaces through one class. Each override casts payload to the
 * one type its behaviour needs, and where several behaviours share an interface method, kind picks
 * one of them. Overrides that check no kind run the same code for every instance, so a payload of
 * the wrong type fails with ClassCastException only when that method is called. Kind is fixed at
 * construction. The secondary constructor sets kind 15, so attachCompleter on such an instance
 * submits a still capture to its processor.
 */
package app.pipeline4

import adapters.FutureAdapter
import android.util.Log
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import androidx.lifecycle.g0_2
import arch.Transform
import billing.PurchaseListener
import billing.PurchaseResult
import callbacks.IndexedCallback
import camera.AePreCaptureTask
import camera.CameraControl
import camera.CaptureCallback
import camera.PostCaptureTask
import camera.PrecaptureTask
import camera.RequestCompleteListener
import camera.ResultListener
import camera.StateObserver
import camera.TimedCaptureStep
import camera.ZslControl
import capture.ImageAvailableListener
import capture.ImageReader
import capture.StillCaptureProcessor
import com.cyridex.cosmetics.presentation.MainActivity
import com.google.android.gms.tasks.OnSuccessListener
import concurrent.FutureResult
import conditions.ScreenCondition
import app.loading.ConsentStore
import consentinfo.ConsentError
import consentinfo.ConsentFailureListener
import contexts.EventContext
import credentials.CredentialCallback
import credentials.CredentialResultCallback
import encoding.EventTransformer
import flash.CompleterCallback
import functions.FunctionAdapter
import futures.Completer
import futures.Resolver
import futureutils.AsyncTransform
import futureutils.ImmediateFuture
import futureutils.TimeoutResolver
import guards.CriticalSection
import handlers.TaskResultHandler
import imaging.Logger
import listeners.ResultHandler
import mainstate.MainScreenState
import outputs.OutputResult
import preview.TextureViewPreview
import app.billing3.BillingManager
import results.SuccessHandler
import scheduling.WorkScheduler
import sessions.SessionEvent
import sessions.SessionEvents
import startup.WorkInitializer
import states.ConsentState
import storage.EventStore
import app.installation.DispatchRunnable
import uploads.Uploader
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * Shared callback implementation; [kind] selects which behaviour runs on [payload].
 */
class TaskDispatcher(@JvmField val payload: Any?, @JvmField val kind: Int) :
    CriticalSection,
    AsyncTransform,
    Transform,
    OnSuccessListener<Any?>,
    Resolver,
    EventTransformer,
    ConsentFailureListener,
    g0_2,
    ImageAvailableListener,
    ScreenCondition,
    PurchaseListener {
    /**
     * The step argument is not stored; only the processor becomes the payload.
     */
    constructor(step: TimedCaptureStep, processor: StillCaptureProcessor) : this(processor, 15)

    /**
     * Queues whatever image the reader yields into the ZslControl buffer. A null image is ignored,
     * and an IllegalStateException from the reader is logged and swallowed so it does not leave
     * the callback.
     */
    override fun onImageAvailable(imageReader: ImageReader) {
        val zslControl = payload as ZslControl
        try {
            val image = imageReader.acquireLatestImage()
            if (image != null) {
                zslControl.imageBuffer.enqueue(image)
            }
        } catch (e: IllegalStateException) {
            Logger.log("ZslControlImpl", "Failed to acquire latest image IllegalStateException = ${e.message}")
        }
    }

    /**
     * Kind 3 delegates to the adapter and casts its answer to OutputResult. Every other kind
     * treats the input as a SessionEvent, encodes it, logs the text and returns its UTF-8 bytes.
     */
    override fun transform(obj: Any?): Any? {
        when (kind) {
            3 -> {
                val factoryProvider = payload as FunctionAdapter
                return factoryProvider.invoke(obj) as OutputResult
            }
            else -> {
                val encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(obj as SessionEvent)
                Log.d("EventGDTLogger", "Session Event: $encoded")
                return encoded.toByteArray(Charsets.UTF_8)
            }
        }
    }

    /**
     * True while the activity's current UI state reports loading; a state value that is not a
     * MainScreenState makes the cast throw.
     */
    override fun isMet(): Boolean {
        val activity = payload as MainActivity
        return (activity.getViewModel().getUiState().value as MainScreenState).isLoading
    }

    /**
     * Kind 0 resets the dropped-event records and stamps the upload time; any other kind
     * reschedules stored work. Both return null.
     */
    override fun execute(): Any? {
        when (kind) {
            0 -> {
                val store = (payload as Uploader).eventStore as EventStore
                val database = store.getDatabase()
                // Both statements run in one transaction. If either throws,
                // setTransactionSuccessful is skipped and the finally block ends the transaction
                // without marking it successful, so the delete and the timestamp update are kept
                // or lost together.
                database.beginTransaction()
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                val initializer = payload as WorkInitializer
                // Each context from the query goes to the scheduler with the same arguments 1 and
                // false, in query order; an empty result schedules nothing.
                for (context in (initializer.store as EventStore).query(IndexedCallback(3)) as Iterable<EventContext>) {
                    (initializer.scheduler as WorkScheduler).schedule(context, 1, false)
                }
                return null
            }
        }
    }

    /**
     * Stores or forwards the completer so that a later event can finish the future, and returns a
     * label naming the wait. Kind 14 completes the future at once; the other kinds leave
     * completion to whatever received the completer.
     */
    override fun attachCompleter(completer: Completer): Any {
        when (kind) {
            5 -> {
                (payload as TextureViewPreview).nextFrameCompleter.set(completer)
                return "textureViewImpl_waitForNextFrame"
            }
            10 -> {
                val control = payload as CameraControl
                // The completer is handed to a DispatchRunnable run on the control's executor
                // rather than on the calling thread.
                control.executor.execute(DispatchRunnable(19, control, completer))
                return "updateSessionConfigAsync"
            }
            13 -> {
                val task = payload as AePreCaptureTask
                // The precapture flag is set only after the trigger call returns, so an exception
                // from triggerPrecapture leaves the flag unchanged.
                task.control.meteringControl.triggerPrecapture(completer)
                task.state.precaptureTriggered = true
                return "AePreCapture"
            }
            14 -> {
                (payload as PostCaptureTask).control.captureControl.reset()
                completer.set(null)
                return "invokePostCaptureFuture"
            }
            15 -> {
                (payload as StillCaptureProcessor).submit(CaptureCallback(completer, 0))
                return "submitStillCapture"
            }
            17 -> {
                (payload as ResultListener).completer = completer
                return "waitFor3AResult"
            }
            18 -> {
                (payload as AtomicReference<Any?>).set(CompleterCallback(completer, 1))
                return "OnScreenFlashUiApplied"
            }
            19 -> {
                val task = payload as PrecaptureTask
                task.executor.execute(DispatchRunnable(26, task, completer))
                return "triggerAePrecapture"
            }
            else -> {
                val listener = payload as RequestCompleteListener
                listener.completer = completer
                // The label embeds the listener's toString, so it differs per listener.
                return "RequestCompleteListener[$listener]"
            }
        }
    }

    override fun i(value: Any?) {
        (payload as StateObserver).update(value)
    }

    /**
     * Sets the consent state to ERROR whatever it was before; the error details are not used.
     */
    override fun onConsentInfoUpdateFailure(error: ConsentError) {
        val consentStateFlow = (payload as ConsentStore).state
        // compareAndSet fails if another writer changed the value between the read and the write;
        // the loop then rereads and retries until one write of ERROR succeeds.
        while (true) {
            val prev = consentStateFlow.value
            if (consentStateFlow.compareAndSet(prev, ConsentState.ERROR)) break
        }
    }

    /**
     * Maps the response code: 0 passes the purchases to handlePurchases with false, 1 and 7 only
     * trace, and 5 reports a purchase error. Any other code reports an unknown error, so code 3,
     * for example, reaches the innermost branch. Errors reach the manager's listener only when one
     * is set; otherwise they are dropped.
     */
    override fun onPurchasesUpdated(resp: PurchaseResult, purchases: List<Any?>?) {
        val outerClass = payload as BillingManager
        val ResponseCode = resp.responseCode
        resp.debugMessage
        BillingManager.trace()
        if (ResponseCode != 0) {
            if (ResponseCode != 1) {
                if (ResponseCode != 5) {
                    if (ResponseCode != 7) {
                        val billingListener = outerClass.listener
                        if (billingListener != null) {
                            billingListener.onError(Throwable("Unknown error"))
                        }
                    } else {
                        BillingManager.trace()
                    }
                } else {
                    BillingManager.trace()
                    val billingListener2 = outerClass.listener
                    if (billingListener2 != null) {
                        billingListener2.onError(Throwable("Purchase error"))
                    }
                }
            } else {
                BillingManager.trace()
            }
        } else {
            purchases.toString()
            BillingManager.trace()
            outerClass.handlePurchases(purchases, false)
        }
    }

    /**
     * Forwards the success value to the handler the kind selects: 4, 8 and 9 to result handlers,
     * 21 to a static credential handler together with the callback, 22 to 25 to a credential
     * result callback, and any other kind to a SuccessHandler.
     */
    override fun onSuccess(any: Any?) {
        when (kind) {
            4 -> {
                (payload as ResultHandler).invoke(any)
            }
            8, 9 -> {
                (payload as TaskResultHandler).invoke(any)
            }
            21 -> {
                CredentialProviderPlayServicesImpl.`$r8$lambda$KkkjfkO_ppPgKkxx_IfBnKmqAeg`(payload as CredentialCallback, any)
            }
            22, 23, 24, 25 -> {
                (payload as CredentialResultCallback).invoke(any)
            }
            else -> {
                (payload as SuccessHandler).invoke(any)
            }
        }
    }

    /**
     * Kind 2 delegates to the adapter. Any other kind builds the next step of a timed capture wait
     * from the previous result.
     */
    override fun apply(obj: Any?): FutureResult {
        when (kind) {
            2 -> {
                val factoryProvider = payload as FunctionAdapter
                return factoryProvider.invoke(obj) as FutureResult
            }
            else -> {
                val step = payload as TimedCaptureStep
                val result: FutureResult
                // Only Boolean TRUE starts the wait; false, null or any other value yields an
                // already completed null future.
                if (java.lang.Boolean.TRUE == obj) {
                    val timeoutNanos = step.timeoutNanos
                    val scheduler = step.scheduler
                    val cameraControl = step.cameraControl
                    val callback = IndexedCallback(24)
                    // Truncates to whole milliseconds: 1,500,000,000 ns gives 1500 ms, and
                    // anything below 1,000,000 ns gives 0.
                    val toMillis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos)
                    val listener = ResultListener(callback)
                    // The listener is registered before its future is wrapped, so results that
                    // arrive from this point on can complete it.
                    cameraControl.addResultListener(listener)
                    // Detaches the listener once its future completes.
                    val removal = DispatchRunnable(25, cameraControl, listener)
                    val executor = cameraControl.executor
                    val future = listener.future
                    future.delegate.addListener(removal, executor)
                    // The listener's future, the scheduler and the millisecond timeout are
                    // combined by TimeoutResolver and adapted to the returned FutureResult.
                    result = FutureAdapter.toFuture(TimeoutResolver(future, scheduler, toMillis, 1))
                } else {
                    result = ImmediateFuture.NULL_FUTURE
                }
                return result
            }
        }
    }
}
