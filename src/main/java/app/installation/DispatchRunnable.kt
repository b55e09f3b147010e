/*
 * Packs many unrelated deferred actions into one Runnable: the integer kind picks a branch in run,
 * and target and argument are cast to whatever types that branch expects, so a wrong pairing only
 * shows up as a ClassCastException when the task runs. The secondary constructor fixes kind 11 and
 * stores its inputs in reverse order. Branches change state held by their targets, such as a
 * renderer's surface map and request counter or a session's attachment states. Two branches take a
 * lock before changing a marked reference or a future.
 */
package app.installation

import android.app.job.JobParameters
import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.util.ArrayMap
import android.util.Log
import android.util.LongSparseArray
import android.view.Surface
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.camera.Animator
import app.core.ProductDao
import app.core.ProductMetrics
import app.core.Snapshot
import app.gl.Guard
import app.item2.Analytics
import app.metadata.Cache
import app.metadata.Sanitizer
import app.priority.Priority
import app.tasks.HttpCallExecutor
import app.tasks.LayoutNodeState
import app.tasks.Removal
import app.transport.UploadRuntime
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

// Runs one of several small actions, chosen by kind, on the captured target and argument.
class DispatchRunnable(val kind: Int, val target: Any, val argument: Any) : Runnable {

    /**
     * Builds the kind-11 task with the parameters reversed, violation as target and name as
     * argument, which is how branch 11 casts them.
     */
    constructor(name: String, violation: app.strictmode.StrictViolation) : this(11, violation, name)

    override fun run() {
        // Kinds 0 to 28 each have a branch; any other value, negatives included, is treated as a
        // handler whose responder delivers a credentials Response.
        when (kind) {
            0 -> (target as PrefsWriter).write(argument as String, false)
            1 -> {
                val key = argument as String
                val store = (target as ConfigHolder).core.config
                // The key is passed through the sanitizer with 1024 as its first argument before
                // the comparison, so the value stored below is the sanitized form.
                val newKey = Sanitizer.sanitize(1024, key)
                // Doing the compare and the set under the reference's monitor stops two concurrent
                // writers from both acting on a stale value; every change also sets the mark to
                // true.
                synchronized(store.markedReference as AtomicMarkableReference<*>) {
                    // An unchanged key returns early, so the background LayoutNodeState job is
                    // submitted only when the stored key really changed.
                    if ( newKey == ((store.markedReference as AtomicMarkableReference<*>).reference as String?) ) return
                    (store.markedReference as AtomicMarkableReference<String?>).set(newKey, true)
                }
                (store.worker as app.workers.Workers).background.submit(LayoutNodeState(store, 21))
            }
            2 -> {
                (target as app.foreground.PendingRequest).let {
                    // If the result already holds a Failure, the downstream future is cancelled
                    // with interruption allowed; otherwise it is chained to a fresh fetch from the
                    // source.
                    if (it.result.value !is app.settable.Failure) {
                        (argument as app.settable.ResultFuture<Any?>).setFuture(it.source.fetch())
                    } else {
                        (argument as app.settable.ResultFuture<Any?>).cancel(true)
                    }
                }
            }
            3 -> (target as app.processing.Renderer).callbacks.add(argument as app.processing.Callback)
            4 -> { (target as app.processing.Renderer).let{
                // The output's surface is created on the renderer's executor, handed to the
                // engine, then recorded in outputSurfaces under that output so it can be looked up
                // for that output later.
                val surface = (argument as app.processing.OutputSurface).createSurface(it.executor, app.surface.SurfaceFactory(1, it, argument))
                it.engine.setSurface(surface)
                it.outputSurfaces.put<app.processing.OutputSurface, Surface>(argument as app.processing.OutputSurface, surface)
            }
            }
            5 -> (target as app.processing.Renderer).let{ c -> run {
                // The request is counted before any GL setup, so the counter rises even if a later
                // Guard call throws.
                c.requestCount++
                val engine = c.engine
                // Guard is called with the engine's initialized flag and its GL thread before any
                // texture is created from the engine's texture id.
                Guard.setFlag(engine.initialized as AtomicBoolean, true)
                Guard.checkThread(engine.glThread as Thread)
                val texture = SurfaceTexture(engine.textureId)
                val size = (argument as HttpCallExecutor).size
                // The buffer size follows the request's size; a 1920x1080 request gives the
                // texture a 1920 by 1080 default buffer.
                texture.setDefaultBufferSize(size.getWidth(), size.getHeight())
                val surface = Surface(texture)
                val executor = c.executor
                // The request gets a callback built from the renderer and itself. It then receives
                // the new Surface with a FrameListener holding the texture and surface, both on
                // the renderer's executor.
                argument.configure(executor, app.tasks.ProductDetailsCallback(8, c, argument))
                argument.attach(surface, executor, app.processing.FrameListener(c, argument, texture, surface))
                // Frame-available events from this texture go to the renderer itself, posted on
                // its handler.
                texture.setOnFrameAvailableListener(c, c.handler)
            }
            }
            // The sink is read from the AtomicReference when the task runs, not when it is built,
            // and it receives a Removal wrapping the output surface.
            6 -> { (target as app.processing.OutputSurface).let {
                ((argument as AtomicReference<Any>).get() as app.functions.Sink).accept(Removal(it))
                }
            } 7 -> (target as app.storage.FileStore).let {
                (it.cache as Cache).update(it.id, argument as List<Any?>)
            } 8 -> (target as app.dualprocessing.TextureRenderer).let {
                it.requestCount++
                val state = it.engine
                val front = (argument as HttpCallExecutor).front
                val size = (argument as HttpCallExecutor).size
                Guard.setFlag(state.initialized as AtomicBoolean, true)
                Guard.checkThread(state.glThread as Thread)
                // front picks which of the engine's two texture ids backs the new SurfaceTexture;
                // with front false, backTextureId is used and the result is stored in backTexture.
                val id = if (front) state.frontTextureId else state.backTextureId
                val t = SurfaceTexture(id)
                t.setDefaultBufferSize(size.getWidth(), size.getHeight())
                val s = Surface(t)
                argument.attach(s, it.executor, app.dualprocessing.TextureFrameListener(it, t, s))
                if (front) {
                    it.frontTexture = t
                } else {
                    // Only the back texture gets a frame-available listener on the renderer's
                    // handler; the front texture is stored without one.
                    it.backTexture = t
                    t.setOnFrameAvailableListener(it, it.handler)
                }
            } 9 -> (target as app.dualprocessing.TextureRenderer).let{
                // Same registration as kind 4 but on the dual renderer, with 2 instead of 1 as the
                // factory's first argument.
                val surface = (argument as app.processing.OutputSurface).createSurface(it.executor, app.surface.SurfaceFactory(2, it, argument))
                it.engine.setSurface(surface)
                it.outputSurfaces.put<app.processing.OutputSurface, Surface>(argument as app.processing.OutputSurface, surface)
            }
            10 -> {
                val values = argument as LongSparseArray<Any>
                app.layout.Tables.fill(target as app.layout.Table, values)
            }
            11 -> {
                // The violation is logged with its stack under the FragmentStrictMode tag and then
                // thrown, so running this task always ends in that exception.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + argument as String, target as app.strictmode.StrictViolation)
                throw target
            }
            12 -> {
                val worker = (target as ConstraintTrackingWorker)
                val innerFuture = argument as app.listenable.InnerResult<*>
                // Holding the monitor of f, the branch on i either fails the worker's future with
                // Unfinished or chains it to the inner future; the check and the update happen
                // under the same lock.
                synchronized(worker.f) {
                    if (worker.i) {
                        worker.future.setException(app.work.Unfinished())
                    } else {
                        worker.future.setFuture(innerFuture)
                    }
                }
            }
            13 -> {
                ((target as app.engine.Listener) as app.channels.Dispatcher).send(argument as app.engine.Deadline, Unit)
            }
            14 -> {
                // jobFinished is called with false, so the job asks for no reschedule.
                val jobParameters = argument as JobParameters
                (target as JobInfoSchedulerService).jobFinished(jobParameters, false)
            }
            15 -> {
                val owner = target as app.probe.Prober
                (argument as CountDownLatch).let {
                    // Any exception from building the highest-priority context or uploading it is
                    // swallowed, so the latch is always counted down and a thread waiting on it is
                    // released.
                    try {
                        // The transport context is copied at Priority.HIGHEST and passed to the
                        // shared uploader with 1 as the second argument.
                        val batch = owner.transport.context.withPriority(Priority.HIGHEST)
                        UploadRuntime.getInstance().uploader.upload(batch, 1)
                    } catch (e: Exception) {}
                    it.countDown()
                }
            }
            16 -> {
                val host = (target as app.adapter.Adapter).owner as app.preview.Host
                host.provider.provide(argument as HttpCallExecutor)
            }
            17 -> {
                val session = target as app.preview.Session
                val request = argument as HttpCallExecutor
                val pending = session.pendingRequest
                // The pending request and its info are cleared only when the finished request is
                // that same instance, so a newer pending request stays. The cancelable is
                // cancelled and dropped either way.
                if (pending != null && pending === request) {
                    session.pendingRequest = null
                    session.requestInfo = null
                }
                session.cancelable?.cancel()
                session.cancelable = null
            }
            18 -> (target as app.camera.Controller).let {
                val token = argument as app.core.Token
                // The token is removed from both the token set and the entry map, keeping the two
                // in step.
                val registry = it.registry
                (registry.tokens as HashSet<Any?>).remove(token)
                (registry.entries as ArrayMap<Any?, Any?>).remove(token)
            }
            19 -> (target as app.camera.Controller).let{
                app.futures.Futures.attach(true, app.config3.AuthorizationType.wrap(app.delay.Delayed(it, it.nextRequestId())), argument as app.concurrent.Callback2, Analytics.executor())
            }
            20 -> (target as app.camera.Tracker).let{
                val adjust = argument as TotalCaptureResult
                val pending = it.requests as HashSet<app.camera.Request>
                // Completed requests are gathered into a separate set first, because removing from
                // pending while iterating over it would throw ConcurrentModificationException;
                // pending {a, b, c} with only b complete leaves {a, c}.
                val done = HashSet<app.camera.Request>().apply {
                    for (request in pending) {
                        if (request.isComplete(adjust)) add(request)
                    }
                }
                if ( done.isNotEmpty()) {
                    pending.removeAll(done)
                }
            }
            // The Surface is released before the SurfaceTexture it was built on.
            21 -> {
                (target as Surface).release()
                (argument as SurfaceTexture).release()
            }
            22 -> {
                val session = target as app.camera.Session
                val cb = argument as app.concurrent.Callback2
                val repeating = session.repeating
                // With no repeating request the callback gets false; otherwise it gets whether the
                // repeating request's key is attached.
                if ( repeating == null ) {
                    cb.complete(false)
                } else {
                    cb.complete(session.attachments.isAttached(app.camera.Session.keyOf(repeating)))
                }
            }
            23 -> {
                val session = target as app.camera.Session
                val name = argument as String
                session.logEvent("Use case ${name} INACTIVE", null)
                val map = session.attachments.states as LinkedHashMap<String, ProductMetrics>
                // An inactive use case is dropped from the states map unless it is pinned, in
                // which case it stays with active false; refresh runs whether or not the name was
                // present.
                if (map.contains(name)) {
                    map.get(name)!!.let{
                        it.active = false
                        if (!it.pinned) {
                            map.remove(name)
                        }
                    }
                }
                session.refresh()
            }
            24 -> {
                val dao = target as ProductDao
                val snapshot = argument as Snapshot
                dao.save(snapshot)
            }
            25 -> {
                val controller = target as app.camera.Controller
                val entry = argument as app.camera.Entry
                (controller.resultTracker.entries as HashSet<Any?>).remove(entry)
            }
            26 -> {
                val callback = argument as app.concurrent.Callback2
                (target as Animator).start(callback)
            }
            27 -> (target as app.credentials.Callback).let { h ->
                val message = (argument as Exception).message
                (h as app.callbacks.Responder).respond(app.tasks.UnknownClearCredentialException(message))
            }
            28 -> {
                val response = argument
                ((target as app.credentials.Callback) as app.callbacks.Responder).respond(response)
            }
            else -> { (target as app.handlers.Handler).let{ h ->
                (h.responder() as app.callbacks.Responder).deliver(argument as app.credentials.Response)
            }
            }

        }
    }
}
