/*
 * Runs one of eleven coroutine bodies picked by an integer case index, so one suspend function
 * type can serve for tap detection, lifecycle-bound repetition, query forwarding, recomposer
 * driving, product and recommendation loading, event upload, channel-driven animation and
 * lock-guarded mutations. Each secondary constructor fixes the index and places its arguments in
 * the five untyped slots, and each body casts those slots back to the types it expects, so a
 * mismatched slot is only detected when the body runs. Every body returns Unit except the two
 * mutation cases, which return the guarded block's result.
 */
@file:Suppress("UNCHECKED_CAST")

package app.animation

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import product3.CacheStatus
import app.catalog.ItemDetails
import product3.LocalStatus
import product3.ProductError
import product3.ProductItem
import product3.RemoteStatus
import product3.SafetyScore
import app.catalog.SavedState
import app.catalog.UnsavedState
import app.catalog.UnsetStatus
import app.data.HistoryBlock
import app.data.HistoryRepositoryImpl
import app.data.ProductRepositoryImpl
import app.display.MotionScale
import app.display.RecomposerLifecycleObserver
import app.display.animationScaleFlow
import app.frames.frameClockOf
import app.functions.PressHandler
import app.gesture.repeatGestures
import app.input.InterruptedMutationException
import app.input.PointerScope
import app.logging.logError
import app.motion.AnimateToBlock
import app.motion.Mutation
import app.motion.MutationLock
import app.motion.TargetAnimator
import app.priority.MutationPriority
import app.priority.PriorityMutation
import app.priority.PriorityMutationLock
import app.product.ProductViewModel
import app.recommendations.RecommendationsFailed
import app.recommendations.RecommendationsLoaded
import app.recommendations.RecommendationsLoading
import app.recommendations.RecommendationsViewModel
import app.recompose.RecomposeApplyBlock
import app.recompose.RecomposeRunner
import app.recompose.StateHolder
import app.scale.ScaleSyncBlock
import app.storage.Database
import app.storage.TableObserver
import app.upload.EventUploader
import app.upload.UploadFlushBlock
import java.io.FileNotFoundException
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Suspending block shared by several call sites; [caseIndex] selects which body runs.
 */
class SuspendBlock private constructor(
    val caseIndex: Int,
    val target: Any?,
    val receiver: Any?,
    val extra: Any?,
    val owner: Any?,
    val argument: Any?,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Fixes case 8: the channel goes into receiver, the animator into extra and the two holders
     * into owner and argument, matching the casts in emitEach.
     */
    constructor(values: Channel<Any?>, animator: TargetAnimator, first: StateHolder, second: StateHolder) :
        this(8, null, values, animator, first, second)

    /**
     * Cases 0, 2 and 3 read target, receiver and extra, which only this constructor fills; the
     * index is taken last and moved to the front.
     */
    constructor(target: Any?, receiver: Any?, extra: Any?, owner: Any?, argument: Any?, caseIndex: Int) :
        this(caseIndex, target, receiver, extra, owner, argument)

    /**
     * Fills only owner and argument, which is what loadItem, loadSummary and processItems (cases
     * 4, 5 and 7) read as the view model and the id.
     */
    constructor(owner: Any?, id: String, caseIndex: Int) :
        this(caseIndex, null, null, null, owner, id)

    /**
     * Case 6; uploadEvents reads the uploader from argument.
     */
    constructor(uploader: EventUploader) :
        this(6, null, null, null, null, uploader)

    /**
     * Case 9: the lock goes into owner and the guarded block into argument.
     */
    constructor(lock: MutationLock, block: suspend () -> Any?) :
        this(9, null, null, null, lock, block)

    /**
     * Case 10, which invoke reaches through its else branch.
     */
    constructor(lock: PriorityMutationLock, block: suspend () -> Any?) :
        this(10, null, null, null, lock, block)

    /**
     * Case 1: lifecycle, target state, launch scope and block fill receiver through argument for
     * repeatWhileActive.
     */
    constructor(
        lifecycle: Lifecycle,
        state: Lifecycle.State,
        scope: CoroutineScope,
        block: suspend CoroutineScope.() -> Unit,
    ) : this(1, null, lifecycle, state, scope, block)

    /**
     * Any index outside 0 to 9, including negatives, falls through to runPriorityMutation.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (caseIndex) {
            0 -> detectTaps(scope)
            1 -> repeatWhileActive()
            2 -> forwardQueryResults()
            3 -> runRecomposer(scope)
            4 -> loadItem(scope)
            5 -> loadSummary(scope)
            6 -> uploadEvents()
            7 -> processItems(scope)
            8 -> emitEach(scope)
            9 -> runMutation(scope)
            else -> runPriorityMutation(scope)
        }
    }

    /**
     * Hands repeatGestures a TapGestureBlock built from the pointer scope, the press handler,
     * three callbacks and a TapPressScope that wraps the same pointer scope; the callback casts
     * are nullable, so any of them may be absent.
     */
    private suspend fun detectTaps(scope: CoroutineScope): Any? {
        val pointerScope = target as PointerScope
        val pressScope = TapPressScope(pointerScope)
        repeatGestures(
            pointerScope,
            TapGestureBlock(
                scope,
                receiver as PressHandler,
                extra as ((Any?) -> Unit)?,
                owner as ((Any?) -> Unit)?,
                argument as ((Any?) -> Unit)?,
                pressScope,
                null,
            ),
        )
        return Unit
    }

    /**
     * Suspends until ON_DESTROY, launching block in scope on the start event for the requested
     * state and cancelling it on the matching stop event. It returns at once on an already
     * destroyed lifecycle, since no ON_DESTROY would follow.
     */
    private suspend fun repeatWhileActive(): Any? {
        val lifecycle = receiver as Lifecycle
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return Unit
        }
        // Held outside the suspension so the finally block can cancel the running job and
        // unregister the observer on cancellation or destruction.
        var launchedJob: Job? = null
        var observer: LifecycleEventObserver? = null
        try {
            val state = extra as Lifecycle.State
            val scope = owner as CoroutineScope
            val block = argument as suspend CoroutineScope.() -> Unit
            suspendCancellableCoroutine<Unit> { continuation ->
                // Event that brings the lifecycle up to the requested state
                val startEvent = when (state.ordinal) {
                    // Ordinals follow Lifecycle.State: 2 is CREATED, 3 STARTED, 4 RESUMED; for
                    // DESTROYED or INITIALIZED both events are null, so block never launches and
                    // only ON_DESTROY ends the wait.
                    2 -> Lifecycle.Event.ON_CREATE
                    3 -> Lifecycle.Event.ON_START
                    4 -> Lifecycle.Event.ON_RESUME
                    else -> null
                }
                // Event that brings the lifecycle down from the requested state
                val stopEvent = when (state.ordinal) {
                    // Each stop event mirrors its start event, e.g. STARTED (3) launches on
                    // ON_START and cancels on ON_STOP.
                    2 -> Lifecycle.Event.ON_DESTROY
                    3 -> Lifecycle.Event.ON_STOP
                    4 -> Lifecycle.Event.ON_PAUSE
                    else -> null
                }
                // Each launched run takes this mutex, so after a quick stop and start the new run
                // waits for the cancelled one to finish before block starts again.
                val mutex = Mutex()
                val eventObserver = LifecycleEventObserver { _, event ->
                    if (event == startEvent) {
                        // coroutineScope waits for every child that block starts, so the mutex
                        // stays held until they finish.
                        launchedJob = scope.launch { mutex.withLock { coroutineScope(block) } }
                        // Returning here keeps a start event from also being tested against the
                        // stop and destroy checks.
                        return@LifecycleEventObserver
                    }
                    if (event == stopEvent) {
                        // Clearing the reference keeps the finally block from cancelling a job
                        // that was already stopped.
                        launchedJob?.cancel()
                        launchedJob = null
                    }
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // For CREATED, ON_DESTROY is also the stop event, so the job is cancelled
                        // just before the wait resumes.
                        continuation.resume(Unit)
                    }
                }
                observer = eventObserver
                // addObserver delivers the events up to the current state right away, so on a
                // lifecycle already past the start state block launches during this call.
                lifecycle.addObserver(eventObserver)
            }
        } finally {
            // The job belongs to scope, not to this coroutine, so it has to be cancelled
            // explicitly.
            launchedJob?.cancel()
            observer?.let { lifecycle.removeObserver(it) }
        }
        return Unit
    }

    /**
     * Registers the observer, then for each signal from the extra channel runs the Callable and
     * sends its result to the argument channel, until the signal channel closes; the observer is
     * removed even on cancellation or a throwing call.
     */
    private suspend fun forwardQueryResults(): Any? {
        val database = target as Database
        val observer = receiver as TableObserver
        database.tracker.addObserver(observer)
        try {
            for (signal in extra as Channel<Any?>) {
                // send may suspend while the output channel has no room, which holds back handling
                // of the next signal.
                val result = (owner as Callable<*>).call()
                (argument as Channel<Any?>).send(result)
            }
        } finally {
            database.tracker.removeObserver(observer)
        }
        return Unit
    }

    /**
     * Optionally starts syncing the animation scale into motionScale, then runs the recompose loop
     * in the recomposer's effect context; when the loop ends or is cancelled, the sync job is
     * cancelled and the observer is detached.
     */
    private suspend fun runRecomposer(scope: CoroutineScope): Any? {
        val observer = owner as RecomposerLifecycleObserver
        val lifecycleOwner = extra as LifecycleOwner
        var scaleJob: Job? = null
        try {
            // The ObjectRef is read once here, so a value assigned to it later is not picked up.
            val motionScale = (target as Ref.ObjectRef<MotionScale?>).element
            scaleJob = if (motionScale != null) {
                val scaleFlow = animationScaleFlow((argument as View).context.applicationContext)
                // Seeds the current scale before the sync job starts, so readers need not wait for
                // the first flow emission.
                motionScale.scale.setValue(scaleFlow.value)
                scope.launch(block = ScaleSyncBlock(scaleFlow, motionScale, null, 5))
            } else {
                null
            }
            val recomposer = receiver as RecomposeRunner
            val applyBlock = RecomposeApplyBlock(recomposer, null)
            // Read from this coroutine's context before withContext switches to effectContext.
            val frameClock = frameClockOf(coroutineContext)
            withContext(recomposer.effectContext, RecomposeLoopBlock(recomposer, applyBlock, frameClock, null))
        } finally {
            scaleJob?.cancel()
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
        return Unit
    }

    /**
     * A missing item sets the state to unsaved and builds a new item with empty lists and
     * UnsetStatus details; a found item maps its status. Either item then goes to RepositoryBlock
     * with index 28 on the repository dispatcher.
     */
    private suspend fun loadItem(scope: CoroutineScope): Any? {
        val id = argument as String
        val viewModel = owner as ProductViewModel
        val itemState = viewModel.itemState
        (viewModel.repository as ProductRepositoryImpl).fetchItem(id)
            .onSuccess { item ->
                scope.ensureActive()
                // The ensureActive call above drops the result if the scope was cancelled during
                // the fetch, before any state is touched.
                if (item == null) {
                    itemState.value = UnsavedState
                    val repository = viewModel.repository as ProductRepositoryImpl
                    val newItem = ProductItem(id, emptyList(), ItemDetails("", UnsetStatus, emptyList()))
                    withContext(repository.dispatcher, RepositoryBlock(repository, newItem, null, 28))
                } else {
                    // Local, remote and cached statuses all count as saved; any other status
                    // throws NoWhenBranchMatchedException.
                    itemState.value = when (item.details.status) {
                        LocalStatus, RemoteStatus, CacheStatus -> SavedState
                        UnsetStatus -> UnsavedState
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val repository = viewModel.repository as ProductRepositoryImpl
                    withContext(repository.dispatcher, RepositoryBlock(repository, item, null, 28))
                }
            }
            .onFailure { error ->
                scope.ensureActive()
                // A cancellation is not shown as an error, so a cancelled load leaves the previous
                // state in place.
                if (error !is CancellationException) {
                    itemState.value = ProductError(error)
                }
            }
        return Unit
    }

    /**
     * Same flow as loadItem without a missing case: every summary has its status mapped and is
     * passed to RepositoryBlock with index 29.
     */
    private suspend fun loadSummary(scope: CoroutineScope): Any? {
        val viewModel = owner as ProductViewModel
        val summaryState = viewModel.summaryState
        (viewModel.repository as ProductRepositoryImpl).fetchSummary(argument as String)
            .onSuccess { summary ->
                scope.ensureActive()
                summaryState.value = when (summary.status) {
                    LocalStatus, RemoteStatus, CacheStatus -> SavedState
                    UnsetStatus -> UnsavedState
                    else -> throw NoWhenBranchMatchedException()
                }
                val repository = viewModel.repository as ProductRepositoryImpl
                withContext(repository.dispatcher, RepositoryBlock(repository, summary, null, 29))
            }
            .onFailure { error ->
                scope.ensureActive()
                if (error !is CancellationException) {
                    summaryState.value = ProductError(error)
                }
            }
        return Unit
    }

    /**
     * For each signal until the channel closes, runs UploadFlushBlock on the storage dispatcher,
     * then reads every stored file and uploads its events.
     */
    private suspend fun uploadEvents(): Any? {
        val uploader = argument as EventUploader
        uploader.signals.consumeEach {
            withContext(uploader.client.storageDispatcher, UploadFlushBlock(uploader, null, 0))
            for (file in uploader.client.storage().files()) {
                try {
                    val events = uploader.client.storage().reader.read(file as String)
                    // Empty files send no request, so the handler sees no response for them.
                    if (events.isEmpty()) {
                        continue
                    }
                    val request = uploader.connector.createRequest()
                    // Events and diagnostics are attached only when a connection exists; the
                    // response is still passed to the handler with the file and events.
                    if (request.connection != null) {
                        request.events = events
                        request.diagnostics = uploader.client.diagnostics
                        request.close()
                    }
                    uploader.responseHandler.handle(request.response, file, events)
                } catch (e: FileNotFoundException) {
                    e.message?.let { uploader.client.logger.warn("Event storage file not found: $it") }
                } catch (e: Exception) {
                    logError(e, uploader.client.logger, "Error when uploading event")
                }
            }
        }
        return Unit
    }

    /**
     * Sets loading, keeps entries that are not dismissed and whose source is a SafetyScore, and
     * publishes them. E.g. three entries, one dismissed and one from another source, yield a list
     * of one; only an empty list first runs HistoryBlock index 0 on the history dispatcher.
     */
    private suspend fun processItems(scope: CoroutineScope): Any? {
        val viewModel = owner as RecommendationsViewModel
        viewModel.state.value = RecommendationsLoading
        (viewModel.productRepository as ProductRepositoryImpl).fetchEntries(argument as String)
            .onSuccess { entries ->
                scope.ensureActive()
                val scored = entries.filter { !it.dismissed && it.source is SafetyScore }
                if (scored.isEmpty()) {
                    val history = viewModel.historyRepository as HistoryRepositoryImpl
                    withContext(history.dispatcher, HistoryBlock(history, null, null, 0))
                }
                // Published even when empty, after the history step completes.
                viewModel.state.value = RecommendationsLoaded(scored)
            }
            .onFailure { error ->
                scope.ensureActive()
                if (error !is CancellationException) {
                    viewModel.state.value = RecommendationsFailed(error)
                }
            }
        return Unit
    }

    /**
     * Each pass launches a new AnimateToBlock without waiting for or cancelling earlier ones.
     */
    private suspend fun emitEach(scope: CoroutineScope): Any? {
        val values = receiver as Channel<Any?>
        for (element in values) {
            // Skip ahead to the newest queued value, if any
            val latest = values.tryReceive().getOrNull() ?: element
            // A pass consumes at most two values: with a, b and c queued, a is received, b is
            // animated to and c is taken on the next pass.
            scope.launch(
                block = AnimateToBlock(latest, extra as TargetAnimator, owner as StateHolder, argument as StateHolder, null),
            )
        }
        return Unit
    }

    /**
     * Swaps this coroutine's Mutation into currentMutation and cancels the previous holder's job,
     * then runs block under the mutex.
     */
    private suspend fun runMutation(scope: CoroutineScope): Any? {
        val lock = owner as MutationLock
        // Throws if the scope's context carries no Job.
        val job = scope.coroutineContext[Job]!!
        val mutation = Mutation(job)
        while (true) {
            val previous = lock.currentMutation.get()
            // Mutations share one priority, so a running one never outranks a new one
            if (previous != null && 1 - 1 < 0) {
                throw CancellationException("Current mutation had a higher priority")
            }
            // The loop retries when another claimer changed the slot between get and
            // compareAndSet.
            if (lock.currentMutation.compareAndSet(previous, mutation)) {
                // Cancelling the previous job makes its withLock release the mutex, which this
                // mutation is about to wait for.
                previous?.job?.cancel(InterruptedMutationException("Mutation interrupted", 2))
                break
            }
        }
        val block = argument as suspend () -> Any?
        return lock.mutex.withLock {
            try {
                block()
            } finally {
                // compareAndSet leaves in place a newer mutation that has already replaced this
                // one.
                lock.currentMutation.compareAndSet(mutation, null)
            }
        }
    }

    /**
     * Same pattern as runMutation at Default priority, but PriorityMutationLock.claim performs the
     * claim before the mutex is taken.
     */
    private suspend fun runPriorityMutation(scope: CoroutineScope): Any? {
        val lock = owner as PriorityMutationLock
        val job = scope.coroutineContext[Job]!!
        val mutation = PriorityMutation(MutationPriority.Default, job)
        PriorityMutationLock.claim(lock, mutation)
        val block = argument as suspend () -> Any?
        return lock.mutex.withLock {
            try {
                block()
            } finally {
                // Clears current only if no other mutation has claimed it meanwhile.
                lock.current.compareAndSet(mutation, null)
            }
        }
    }
}
