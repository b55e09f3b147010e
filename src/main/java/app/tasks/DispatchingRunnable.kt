/*
 * Bundles many small callbacks into one Runnable, choosing the work by the integer kind and
 * casting target and payload to the types that kind expects. The cases cover capture result
 * delivery, listener notification, provider wiring, future and task completion, thread setup and
 * serial queue hand-off. Capture results travel in two hops: kinds 7 and 9 check the request on
 * the calling thread, then post a new DispatchingRunnable of kind 12 or 11 to the request's
 * callback executor. If target or payload does not match the kind, the cast throws
 * ClassCastException when run() executes, not at construction. Any kind outside 0..28 treats
 * target as a Runnable and payload as a SerialQueue.
 */
package app.tasks

import androidx.lifecycle.i
import android.content.Context
import android.graphics.Bitmap
import android.os.Process
import android.os.StrictMode
import androidx.lifecycle.f0_2
import app.activity.ActivityContext
import app.activity.ActivityTask
import app.activity.CancellableContinuation
import app.adapter.Callback2
import app.adapter.ResultFuture
import app.bridge.LiveDataBridge
import app.capture.CallbackDispatcher
import app.capture.CaptureResultTask
import app.delegate2.ComponentDelegate
import app.data.EntityInsertionAdapter
import app.data.Holder
import app.capture.PendingCapture
import app.channels.ResumableTask
import app.channelstate.ResumeToken
import app.util3.AwaitAllHelper
import app.components.DeferredProvider
import app.components.LazySet
import app.concurrent.ObservableFuture
import app.constraints.StateTracker
import app.execution.SerialQueue
import app.executors.Completer
import app.executors.ThreadConfig
import types.refiner.TypeSystemContext
import app.inject.ComponentProvider
import app.logging.LogSink
import app.photo.CameraPhotoResult
import app.bridge2.TaggedDelegate
import app.splashui.FinalListener
import app.surface.ResultListener
import app.textinput.TypeCheckDispatcher
import app.surface.TypeRegistry
import app.surface.ValueWrapper
import app.item2.Analytics
import app.trackers.FragmentGetContextFix
import app.ui.ScreenHost
import app.work.ExecutionListener
import app.work.LayoutHolder
import app.work.Repository
import app.work.WorkToken
import app.sync.Loggable
import amplitude.identity.BarcodeUploader
import app.workdata.CompleterHolder
import app.workdata.WorkId
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.m_2
import com.qonversion.android.sdk.internal.AdvertisingProvider
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Future

/** Runs one of several small tasks, selected by [kind], on [target] and [payload]. */
class DispatchingRunnable(
    val kind: Int,
    val target: Any,
    val payload: Any?,
) : Runnable {
    /**
     * Each branch casts target and payload to the types its kind requires; generic casts are
     * unchecked, so a wrong element type shows up only later, where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
      0 -> { val data = target as HitPointerData
          val listener = payload as ResultListener
          listener.onResult(data)
}
      // The target callback is always acknowledged first; the optional payload callback follows
      // only when it is non-null.
      1 -> { val callback = target as AcknowledgeCallback
          val next = payload as AcknowledgeCallback?
          callback.acknowledge()
          next?.acknowledge()
}
      2 -> { val focusable = target as Focusable
          val listener = payload as ResultListener
          listener.onResult(focusable)
}
      3 -> (target as ItemRunner).process(payload as RunnerInput)
      4 -> { val repository = target as Repository
          val workId = payload as WorkId
          // Listeners are walked while holding the repository lock, so the list is not changed by
          // code that takes the same lock during the loop; each one receives the work id with
          // false.
          synchronized(repository.lock) {
              for (listener in repository.listeners as ArrayList<ExecutionListener>) {
                  listener.onExecuted(workId, false)
              }
          }
}
      5 -> { val holder = target as LayoutHolder
          val future: Future<*> = payload as ObservableFuture<*>
          // The future is cancelled, with interruption allowed, only when the holder's current
          // result value is a TypeSystemContext; otherwise it is left running.
          if (holder.resultFuture.value is TypeSystemContext) {
              future.cancel(true)
          }
}
      6 -> { val holder = target as Holder
          val image: AutoCloseable = payload as CapturedImage
          val request = holder.request
          Analytics.checkThread()
          // An aborted request never hands the image on, so this branch closes it; otherwise
          // ownership passes to the CaptureResultTask.
          if (request.aborted) {
              image.close()
          } else {
              // Completing is allowed only after the capture signal's future is done; the check
              // runs before markCompleted so an out-of-order call never marks the request.
              AwaitAllHelper.check(
                  "onImageCaptured() must be called before onFinalResult()",
                  request.captureSignal.future.isDone
              )
              request.markCompleted()
              val callbacks = request.callbacks
              // The last argument tells CaptureResultTask which kind of payload it carries: 0 here
              // for an image, 1 in kind 8 for a bitmap.
              callbacks.executor.execute(CaptureResultTask(callbacks, image, 0))
          }
}
      7 -> { val holder = target as Holder
          val result = payload as SavedFileResult
          val request = holder.request
          Analytics.checkThread()
          if (!request.aborted) {
              AwaitAllHelper.check(
                  "onImageCaptured() must be called before onFinalResult()",
                  request.captureSignal.future.isDone
              )
              request.markCompleted()
              val callbacks = request.callbacks
              // Delivery is re-dispatched as kind 12 on the callbacks' executor, so the saved-file
              // callback runs on that executor and not on this thread.
              callbacks.executor.execute(DispatchingRunnable(12, callbacks, result))
          }
}
      8 -> { val holder = target as Holder
          val bitmap = payload as Bitmap
          val request = holder.request
          Analytics.checkThread()
          // Unlike kinds 6, 7 and 9, a bitmap is forwarded without the capture-signal check and
          // without marking the request completed.
          if (!request.aborted) {
              val callbacks = request.callbacks
              callbacks.executor.execute(CaptureResultTask(callbacks, bitmap, 1))
          }
}
      9 -> { val holder = target as Holder
          val error = payload as LayoutCoordinatesNode
          val request = holder.request
          Analytics.checkThread()
          if (!request.aborted) {
              AwaitAllHelper.check(
                  "onImageCaptured() must be called before onFinalResult()",
                  request.captureSignal.future.isDone
              )
              request.markCompleted()
              Analytics.checkThread()
              val callbacks = request.callbacks
              // The error goes on to kind 11 on the callbacks' executor, where the registered
              // callback's onError is invoked.
              callbacks.executor.execute(DispatchingRunnable(11, callbacks, error))
          }
}
      10 -> { val adapter = target as EntityInsertionAdapter
          val request = payload as PendingCapture
          adapter.pendingRequests.remove(request)
}
      11 -> { val dispatcher = target as CallbackDispatcher
          val error = payload as LayoutCoordinatesNode
          // A missing callback is an error here, thrown before tracking and release run.
          val callback = dispatcher.callback ?: throw IllegalStateException("One and only one callback is allowed.")
          Analytics.track(LogSink.primary, "CAMERA")
          ComponentDelegate.release()
          (callback.onError as Function0<*>).invoke()
}
      12 -> { val dispatcher = target as CallbackDispatcher
          val result = payload as SavedFileResult
          // The output file path is wrapped in a CameraPhotoResult and passed to onSaved; the
          // SavedFileResult payload is not used to build it.
          val callback = dispatcher.callback!!
          (callback.onSaved as Function1<Any, *>).invoke(CameraPhotoResult((callback.outputFile as File).path))
}
      13 -> { val loggable = target as Loggable
          val token = payload as WorkToken
          (loggable.launcher as BarcodeUploader).stopWork(token, 3)
}
      14 -> { val activity = target as ActivityContext
          val dispatcher = payload as CancellableContinuation
          // Wraps the continuation in an ActivityTask of kind 0 and queues it on the activity
          // rather than running it here.
          activity.taskQueue.enqueue(ActivityTask(0, dispatcher, activity))
}
      15 -> { val surface = target as TypeCheckDispatcher
          val stackTrace = payload as String
          try {
              // Blocks until the surface's termination future finishes; on normal completion the
              // active count drops by one and is logged with the total.
              surface.terminationFuture.get()
              surface.logCounts(
                  TypeCheckDispatcher.activeCount.decrementAndGet(),
                  TypeCheckDispatcher.totalCount.get(),
                  "Surface terminated"
              )
          } catch (e: Exception) {
              Logger.warn(
                  "DeferrableSurface",
                  "Unexpected surface termination for $surface\nStack Trace:\n$stackTrace"
              )
              // The wrapped exception is built while holding the surface lock, so closed and
              // useCount are read together; the original exception becomes its cause.
              synchronized(surface.lock) {
                  throw IllegalArgumentException(
                      String.format(
                          "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                          surface, surface.closed, surface.useCount
                      ),
                      e
                  )
              }
          }
}
      16 -> { val bridge = target as LiveDataBridge
          val registry = payload as TypeRegistry
          (bridge.liveData as f0_2<Any?>).i(registry)
}
      17 -> { val registry = target as TypeRegistry
          val wrapper = payload as ValueWrapper
          if (registry.active.get()) {
              registry.observer.onNewValue(wrapper.value)
          }
}
      18 -> { val provider = target as DeferredProvider
          val delegate = payload as ComponentProvider<*>
          // A second provide is rejected: once a delegate is set, this check throws before the
          // lock is taken.
          if (provider.delegate !== DeferredProvider.NOT_PROVIDED) {
              throw IllegalStateException("provide() can be called only once.")
          }
          // Take the pending handler and install the delegate atomically.
          val handler = synchronized(provider) {
              val pending = provider.pendingHandler
              provider.pendingHandler = null
              provider.delegate = delegate
              pending
          }
          // The handler taken under the lock is called outside it, so handler code does not run
          // while holding the provider's monitor.
          handler!!.handle(delegate)
      }
      19 -> { val lazySet = target as LazySet
          val component = payload as ComponentProvider<*>
          synchronized(lazySet) {
              // While values is still null the provider is kept for later; once values exists, the
              // component is resolved with get() right away and its result added.
              if (lazySet.values == null) {
                  lazySet.providers.add(component)
              } else {
                  lazySet.values.add(component.get())
              }
          }
      }
      20 -> { val messaging = target as FirebaseMessaging
          val completion = payload as TaskCompletionSource<String>
          // Any exception from a() fails the completion source instead of escaping the runnable.
          try {
              val token = messaging.a()
              completion.setResult(token)
          } catch (e: Exception) {
              completion.setException(e)
          }
}
      21 -> { val subscriber = target as m_2
          val completion = payload as TaskCompletionSource<Any?>
          try {
              completion.setResult(subscriber.d())
          } catch (e: Exception) {
              completion.setException(e)
          }
}
      22 -> AdvertisingProvider.a(target as Context, payload as AdvertisingProvider.Callback)
      23 -> { val config = target as ThreadConfig
          val task = payload as Runnable
          // Priority and any StrictMode policy are applied to the current thread before the
          // wrapped task runs, so the task sees them; a null policy leaves the thread's policy
          // unchanged.
          Process.setThreadPriority(config.priority)
          val policy = config.threadPolicy
          if (policy != null) {
              StrictMode.setThreadPolicy(policy)
          }
          task.run()
}
      24 -> { val callable = target as Callable<*>
          val completer = (payload as CompleterHolder).completer as Completer<Any?>
          // Only Exception is caught; an Error from call() propagates and leaves the completer
          // unset.
          try {
              completer.set(callable.call())
          } catch (e: Exception) {
              completer.setException(e)
          }
}
      25 -> { val callback = target as Callback2
          val future = payload as ResultFuture
          // The callback is cleared before the future is cancelled.
          callback.set(null)
          future.cancel(true)
}
      26 -> { val provider = target as TaggedDelegate
          val finalListener = payload as FinalListener
          val host = provider.host as ScreenHost
          // The splash view is raised above its siblings before the exit notification is sent.
          host.splashView().bringToFront()
          FinalListener.notifyExit(provider)
}
      27 -> { val listeners = target as List<*>
          val tracker = payload as StateTracker
          // Every listener receives the same tracker state, read again for each listener.
          for (listener in listeners) {
              (listener as FragmentGetContextFix).onStateChanged(tracker.state)
          }
}
      // Resumes the task with the given token and Unit as the value.
      28 -> (target as ResumableTask).resume(payload as ResumeToken, Unit)
      else -> {
        val command = target as Runnable
        val queue = payload as SerialQueue
        // scheduleNext runs in finally, so the serial queue keeps advancing even when the command
        // throws; the exception still propagates afterward.
        try {
          command.run()
        } finally {
          queue.scheduleNext()
        }
      }
        }
    }
}
