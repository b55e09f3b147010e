/*
 * Packs thirty suspend lambdas into one class. Each instance carries a case number and one or two
 * captured values, and invoke dispatches on that number to a per-case method, casting the captured
 * values and the invoke argument to the types that case expects. A caller must pair each case
 * number with matching captured types, or a cast fails with ClassCastException. Most cases hand
 * work to view models, repositories, analytics or pointer scopes and end by posting a state or
 * event. A few loop or collect flows, so they suspend until cancelled or the flow ends. Cases
 * share no state beyond the captured values.
 */
package app.flow2

import analytics.AnalyticsClient
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import anim.FloatAnimator
import anim.MotionSpec
import auth.TokenSource
import app.user.UserAvatar
import avatarpicker.AvatarPickerViewModel
import avatarui.AvatarPickerState
import avatarui.CloseScreen
import builders.IntArgBlock
import choice.Choice
import choices.FirstChoice
import choices.FourthChoice
import choices.SecondChoice
import choices.ThirdChoice
import collectors.ValueCollector
import com.cyridex.cosmetics.worker.DelegatingWorker
import com.cyridex.cosmetics.worker.cases.UpdateUserAvatarWorker
import com.google.firebase.messaging.s_2
import consent.ConsentDenied
import consent.ConsentGranted
import consent.RefreshConsent
import credentials.AccessCredentials
import data.InteractionCollector
import data.ProfileLookup
import data.QuestionRepositoryImpl
import data.RepositoryImpl
import data.RepositoryRequest
import data.StateReader
import data.UserRepositoryImpl
import defaults.EmptyProfile
import drag.DragController
import emitters.ForwardingCollector
import feed.FeedViewModel
import frame.FrameCallback
import gestures.GestureBlock
import handlers.ScopeBlock
import helpers.Resolvers
import holders.ConfigHolder
import home.HomeViewModel
import homestate.ChoiceMade
import homestate.ConsentGiven
import homestate.ConsentMissing
import identity.Identity
import identity.IdentityConfig
import identity.IdentityUpdateType
import indicator.BlinkState
import indicator.FrameTick
import indicator.IndicatorController
import indicator.IndicatorHandler
import indicator.IndicatorState
import input.GestureState
import input.PointerScope
import java.io.IOException
import java.util.Objects
import jobs.OneOffRequest
import jobs.RequestBuilder
import kotlin.collections.CollectionsKt
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logcore.Logger
import logging.Tagging
import logtree.Logs
import media.MediaItem
import paging.PageHandler
import pipeline.QueueMessage
import pipeline.QueueMessageType
import pipeline.UploadQueue
import player.PlayerNode
import products.ProductEvent
import products.ProductSelected
import profile.ProfileUseCase
import profiledata.ProfileMissing
import profiledata.ProfileReady
import profiledata.ProfileRequest
import profiledata.RequestFailed
import profiledata.RequestSucceeded
import purchase.PaywallViewModel
import reducers.StateUpdate
import request.RequestViewModel
import scroll.ScrollBinding
import scroll.ScrollTracker
import selection.SelectionViewModel
import selectionui.RequestPermission
import selectionui.SelectionState
import session.Session
import sessions.MessageOrder
import sessions.SessionIdStore
import settings.SettingsViewModel
import sheet.DismissController
import snapshot.Snapshots
import snapshot.ValueSink
import steps.FinalProfileStep
import steps.ProfileStep
import storage.StoreEdits
import subscribers.SubscriberRegistry
import tasks.LaunchedTask
import trackevents.FirstChoiceEvent
import trackevents.FourthChoiceEvent
import trackevents.HomeOpenedEvent
import trackevents.SecondChoiceEvent
import trackevents.ThirdChoiceEvent
import trackevents.TrackEvent
import ui.ListPosition
import ui.RepositoryCall
import ui.TapDetection
import ui.TapHandler
import updates.StateChange
import work.WorkScheduler
import workers.WorkerInputs
import workimpl.WorkSchedulerImpl
import writes.SessionIdWrite

/**
 * Suspend block whose behaviour is selected by [caseIndex]; the captured values are held in
 * [firstArg] and [secondArg], and some cases also use the receiver passed to [invoke].
 */
class CoroutineBlock(val caseIndex: Int, var firstArg: Any?, val secondArg: Any?) : suspend (Any?) -> Any? {

    /**
     * For cases that capture one value, firstArg starts as null. Case 2 accepts this, because a
     * null firstArg there just means there is no earlier blink job to cancel.
     */
    constructor(caseIndex: Int, secondArg: Any?) : this(caseIndex, null, secondArg)

    /**
     * Only cases 8, 9, 15, 17, 22, 24 and 27 read p1, as a pointer scope, coroutine scope, string
     * or session; every other case ignores it. Any index outside 0 to 28, negatives included,
     * falls through to case 29.
     */
    override suspend fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> runCase0(secondArg)
        1 -> runCase1()
        2 -> runCase2()
        3 -> runCase3()
        4 -> runCase4(secondArg as Runnable)
        5 -> runCase5(secondArg as FeedViewModel)
        6 -> runCase6(secondArg as String)
        7 -> case7(secondArg)
        8 -> runCase8(p1 as PointerScope, secondArg as Function1<*, *>)
        9 -> runCase9(p1 as PointerScope, secondArg as DragController)
        10 -> runCase10(secondArg as AnalyticsClient)
        11 -> case11(secondArg as String)
        12 -> case12(secondArg as String)
        13 -> case13(secondArg as PageHandler)
        14 -> case14(secondArg as ValueSink)
        15 -> case15(p1 as CoroutineScope, secondArg as PlayerNode)
        16 -> case16(secondArg as MotionSpec)
        17 -> case17(p1 as CoroutineScope, secondArg as UploadQueue)
        18 -> case18(secondArg as String)
        19 -> case19(secondArg as ArrayList<*>)
        20 -> case20(secondArg as ProfileUseCase)
        21 -> case21(secondArg as ProfileRequest)
        22 -> case22(p1 as String)
        23 -> case23(secondArg as ProductEvent)
        24 -> case24(p1 as PointerScope, secondArg as Function0<*>)
        25 -> case25(secondArg as TokenSource)
        26 -> case26(secondArg as MediaItem)
        27 -> case27(p1 as Session, secondArg as HomeViewModel)
        28 -> case28(secondArg as HomeViewModel)
        else -> case29(secondArg as Choice)
    }

    /**
     * The step is always stored in the repository first. Only a FinalProfileStep then runs a
     * RepositoryCall with EmptyProfile on the repository's dispatcher, so intermediate steps never
     * reach that call.
     */
    suspend fun runCase0(second: Any?) {
        val repository = (firstArg as ProfileViewModel).userRepository as UserRepositoryImpl
        repository.update(second as ProfileStep)
        if (second is FinalProfileStep) {
            withContext(repository.dispatcher, RepositoryCall(repository, EmptyProfile, null, 16))
        }
    }

    /**
     * Suspends until the context's frame clock delivers a frame before reading events. If events()
     * returns null, nothing is collected and the block completes after that frame.
     */
    suspend fun runCase1() {
        WorkScheduler.frameClock(coroutineContext).withFrame(FrameCallback(FrameTick, 3))
        val settings = firstArg as IndicatorState
        settings.events()?.let {
            it.collect(ValueCollector(secondArg as IndicatorHandler, 10))
        }
    }

    // Blinks the indicator until cancelled, leaving it hidden afterwards.
    suspend fun runCase2() {
        val p0 = secondArg as BlinkState
        // firstArg holds the previous blink job, if any. It is cancelled and joined before the
        // loop starts, so the earlier loop's finally has already run before this loop writes
        // alpha.
        val v = firstArg as Job?
        if (v != null) {
            v.cancel(null)
            v.join()
        }
        try {
            // Each cycle lasts one second, with alpha at 1 for 500 ms and then 0 for 500 ms. The
            // loop ends only through an exception, normally the cancellation thrown from delay.
            while (true) {
                p0.alpha.set(1f)
                delay(500L)
                p0.alpha.set(0f)
                delay(500L)
            }
        } finally {
            p0.alpha.set(0f)
        }
    }

    suspend fun runCase3() {
        ScrollBinding.bind(firstArg as IndicatorController, secondArg as ListPosition)
    }

    suspend fun runCase4(runnable: Runnable) {
        val infinityAnimation = firstArg as DismissController
        // animateBy takes a delta, so subtracting the current value moves the offset back to 0; at
        // an offset of 120 the delta is -120.
        infinityAnimation.offset.animateBy(0f - infinityAnimation.offset.value)
        // visible is set to false only after the animation call returns, and the runnable runs
        // last, so the callback sees visible already false.
        infinityAnimation.state.visible.setValue(java.lang.Boolean.FALSE)
        runnable.run()
    }

    suspend fun runCase5(switchConversionViewModel: FeedViewModel) {
        // open() returns a Result. On failure the block returns without collecting anything.
        val y = switchConversionViewModel.source.open()
        if (y.isSuccess) {
            y.getOrThrow().collect(ValueCollector(switchConversionViewModel, 11))
        }
    }

    suspend fun runCase6(result: String) {
        val appDetailManager = (firstArg as SettingsViewModel).preferences
        // The task is launched on the preferences' own scope and not awaited, so this block
        // returns at once.
        appDetailManager.scope.launch(block = LaunchedTask(appDetailManager, result, null, 15))
    }

    suspend fun case7(p0: Any?) {
        val event = p0 as AvatarPickerViewModel
        val state = event.getState() as AvatarPickerState
        // The avatar falls back in order: the selected option, then the current avatar, then a
        // random entry of UserAvatar.all. The random pick throws if that list is empty.
        val avatar = state.options.firstOrNull { option -> option.selected }?.id
            ?: (event.getState() as AvatarPickerState).current?.id
            ?: UserAvatar.all.random().id
        val map = Resolvers.avatarById(UserAvatar.Companion, avatar)
        val wm: WorkScheduler = event.avatarSync.holder.workManager as WorkSchedulerImpl
        // The work is enqueued under one fixed unique name, and the worker input carries the
        // resolved avatar id through IntArgBlock.
        wm.enqueueUnique(
            "UpdateUserAvatarWorker",
            RequestBuilder(DelegatingWorker::class.java)
                .withConstraints(WorkerInputs.constraints())
                .withInput(WorkerInputs.inputFor(UpdateUserAvatarWorker::class, IntArgBlock(map.id, 0)))
                .build() as OneOffRequest
        )
        val repository = event.userRepository as UserRepositoryImpl
        // The local repository update runs only after the work is enqueued. CloseScreen is posted
        // only once that update returns, so an exception in it leaves the screen open.
        withContext(repository.dispatcher, RepositoryCall(repository, map, null, 15))
        event.post(CloseScreen)
    }

    suspend fun runCase8(scope: PointerScope, p0: Function1<*, *>) {
        scope.awaitEvents(GestureBlock(p0, null, 0))
    }

    suspend fun runCase9(req_obj: PointerScope, p2: DragController) {
        coroutineScope(ScopeBlock(req_obj, p2, null, 8))
    }

    /**
     * Both storages and setUp use p0, while the configuration read and the fields assigned belong
     * to firstArg. The method returns true after setUp is called.
     */
    suspend fun runCase10(p0: AnalyticsClient): Boolean {
        val ce = firstArg as AnalyticsClient
        val ab = ce.configuration
        ce.storage = Resolvers.createStorage(p0, null)
        ce.identifyStorage = Resolvers.createStorage(p0, "amplitude-identify-intercept")
        // The directory name joins a fixed prefix with the instance name, so differently named
        // instances get separate directories. Mode 0 is Context.MODE_PRIVATE.
        val dp = ab.context.getDir("amplitude-kotlin-" + ab.instanceName, 0)
        val c1 = IdentityConfig(ab.instanceName, ab.apiKey, ab.logging, dp, ab.loggerFactory.create(ce))
        // configHolder is assigned before setUp receives the same config object.
        ce.configHolder = ConfigHolder(c1)
        AnalyticsClient.setUp(p0, c1)
        return true
    }

    suspend fun case11(p0: String) {
        with(firstArg as AnalyticsClient) {
            // Waits for the ready signal. If it completes with false, the identity is left
            // unchanged.
            if (ready.await()) {
                val store = identityContainer().identityStore
                // The new Identity pairs p0 with the deviceId read from store.a(), and it is
                // applied as an Updated change.
                store.e(Identity(p0, store.a().deviceId), IdentityUpdateType.Updated)
            }
        }
    }

    suspend fun case12(p0: String) {
        val theriaApi = (firstArg as RequestViewModel).repository as RepositoryImpl
        // The request runs on the repository's dispatcher with the view model's session id and p0.
        // Its result is then folded into the view model's state through StateUpdate.
        val q = withContext(theriaApi.dispatcher, RepositoryRequest(theriaApi, (firstArg as RequestViewModel).sessionId, p0, null, 0))
        (firstArg as RequestViewModel).updateState(StateUpdate(q, 27))
    }

    suspend fun case13(p0: PageHandler) {
        // Collects the flow built from the tracker's StateReader into the page handler. This
        // suspends until that flow ends or the job is cancelled.
        val favorite = Snapshots.observe(StateReader(firstArg as ScrollTracker, 24))
        favorite.collect(ValueCollector(p0, 16))
    }

    /**
     * Forwards every element of firstArg's flow to the sink. firstArg must be a Flow, or the cast
     * throws before any collection starts.
     */
    suspend fun case14(p0: ValueSink) {
        (firstArg as kotlinx.coroutines.flow.Flow<*>).collect(ForwardingCollector(p0, 1))
    }

    suspend fun case15(scope: CoroutineScope, p0: PlayerNode) {
        // The receiver scope is handed to the InteractionCollector together with the node.
        // Collection lasts as long as the interactions flow does.
        p0.interactions.asFlow().collect(InteractionCollector(14, p0, scope))
    }

    suspend fun case16(p0: MotionSpec) {
        val lazyGridInfo = (firstArg as GestureState).animator as FloatAnimator
        // Animates the gesture animator back to 0 using the given spec.
        lazyGridInfo.animateToValue(0.0f, p0)
    }

    suspend fun case17(scope: CoroutineScope, p0: UploadQueue) {
        // flushScheduled is set before the delay, so a second call during the wait sees it true
        // and does nothing. For example, with flushIntervalMillis at 30000, calls within that
        // window skip, and one FLUSH is sent when the window ends.
        if (scope.isActive && p0.running && !p0.flushScheduled && !p0.paused) {
            p0.flushScheduled = true
            delay(p0.flushIntervalMillis)
            // trySend does not suspend, and its result is not checked, so a full or closed channel
            // does not stop flushScheduled from being cleared.
            p0.channel.trySend(QueueMessage(QueueMessageType.FLUSH, null))
            p0.flushScheduled = false
        }
    }

    suspend fun case18(p0: String) {
        try {
            val repository = firstArg as SessionIdStore
            val dataStore = with(SessionIdStore) { repository.context.sessionData }
            // Only an IOException from the store edit is caught and logged. Any other exception,
            // including a failed cast above, propagates to the caller.
            StoreEdits.edit(dataStore, SessionIdWrite(p0, null, 20))
        } catch (ioException: IOException) {
            Log.w("FirebaseSessionsRepo", "Failed to update session Id: $ioException")
        }
    }

    suspend fun case19(messengers: ArrayList<*>) {
        val service = firstArg as s_2
        // Nothing is sent when no subscriber has registered, or when every registered subscriber
        // has data collection disabled. One enabled subscriber is enough to continue.
        val list_messages = SubscriberRegistry.registeredSubscribers()
        when {
            list_messages.isEmpty() -> {
                Log.d("SessionLifecycleClient", "Sessions SDK did not have any dependent SDKs register as dependencies. Events will not be sent.")
            }
            list_messages.values.none { it.dataCollection.isEnabled() } -> {
                Log.d("SessionLifecycleClient", "Data Collection is disabled for all subscribers. Skipping this Event")
            }
            else -> {
                // The built messages are sorted with MessageOrder before sending, so they go out
                // in that comparator's order rather than the order they were built in.
                val messages = CollectionsKt.I(kotlin.collections.a0_2.l(arrayOf(s_2.e(service, messengers, 2), s_2.e(service, messengers, 1))))
                for (m in CollectionsKt.f0(MessageOrder(), messages) as List<Message>) {
                    // Each message goes through service.b when it is non-null, and otherwise to
                    // service.q. A RemoteException also routes the message to service.q, so a
                    // failed send ends on the same path as having no messenger.
                    if ((service.b as Messenger?) != null) {
                        try {
                            Log.d("SessionLifecycleClient", "Sending lifecycle " + m.what + " to service")
                            (service.b as Messenger?)?.send(m)
                        } catch (exception: RemoteException) {
                            Log.w("SessionLifecycleClient", "Unable to deliver message: " + m.what, exception)
                            service.q(m)
                        }
                    } else {
                        service.q(m)
                    }
                }
            }
        }
    }

    suspend fun case20(p0: ProfileUseCase): Any {
        val resolvedSectionUseCase = p0.questions as QuestionRepositoryImpl
        // Only the first selected answer for each question counts. Age is resolved first, so a
        // missing selection or a null lookup returns ProfileMissing before hair type is examined.
        val firstQuestionFromSection = resolvedSectionUseCase.answersFor("age").firstOrNull { it.selected }
        val age = (if (firstQuestionFromSection == null) null
            else withContext(p0.dispatchers.a as CoroutineDispatcher, ProfileLookup(firstQuestionFromSection.option.id, null, 0)))
            ?: return ProfileMissing
        val secondQuestionFromSection = resolvedSectionUseCase.answersFor("hair_type").firstOrNull { it.selected }
        if (secondQuestionFromSection != null) {
            // Both lookups run on the dispatcher from p0.dispatchers. ProfileReady needs both
            // values non-null; for example, an age with no hair_type answer still yields
            // ProfileMissing.
            val hairType = withContext(p0.dispatchers.a as CoroutineDispatcher, ProfileLookup(secondQuestionFromSection.option.id, null, 1))
            if (hairType != null) {
                return ProfileReady(hairType, age)
            }
        }
        return ProfileMissing
    }

    suspend fun case21(p0: ProfileRequest): Any {
        // submit returns a Result whose exception is never rethrown here. A failure is wrapped in
        // RequestFailed, so callers branch on the returned object.
        val resolveApiOnline = ((firstArg as ProfileUseCase).repository as RepositoryImpl).submit(p0.id)
        val throwIfFailure = resolveApiOnline.exceptionOrNull()
        return if (throwIfFailure == null) {
            RequestSucceeded
        } else {
            RequestFailed(throwIfFailure)
        }
    }

    /**
     * In this case the product id arrives as the invoke argument, and the view model comes from
     * secondArg.
     */
    suspend fun case22(p0: String) {
        (secondArg as PaywallViewModel).billing.purchase(p0)
    }

    suspend fun case23(p0: ProductEvent) {
        (firstArg as PaywallViewModel).apply {
            // The cast to ProductSelected throws for any other ProductEvent. The id goes to
            // savedState.d under "product_id" before selectedProduct emits it.
            savedState.d((p0 as ProductSelected).productId, "product_id")
            selectedProduct.emit(p0.productId)
        }
    }

    suspend fun case24(scope: PointerScope, p0: Function0<*>) {
        // Runs tap detection in the pointer scope, with the captured function wrapped in
        // TapHandler.
        TapDetection.detectTaps(scope, TapHandler(p0, 3))
    }

    suspend fun case25(p0: TokenSource): AccessCredentials {
        Tagging.tag(Logs.root, "Ktor Client")
        Logger.log()
        Tagging.tag(Logs.root, "Ktor Client")
        // The token source is refreshed before load is called. The logged values are only
        // converted to strings and are not used further.
        val refreshed = p0.refresh()
        Objects.toString(refreshed)
        Logger.logArgs()
        val token = p0.load()
        Tagging.tag(Logs.root, "Ktor Client")
        Objects.toString(token)
        Logger.log()
        // If load returns null, the credentials hold the text "null" rather than failing.
        return AccessCredentials((token?.value).toString())
    }

    suspend fun case26(p0: MediaItem) {
        val kproperty0_p = firstArg as SelectionViewModel
        when {
            (kproperty0_p.getState() as SelectionState).permission.granted -> {
                SelectionViewModel.process(kproperty0_p, p0)
            }
            else -> {
                kproperty0_p.pending = p0
                kproperty0_p.post(RequestPermission)
            }
        }
    }

    suspend fun case27(userId: Session, p0: HomeViewModel) {
        // The summary is loaded before the state update, so the new state carries the session and
        // that summary together.
        val summary = HomeViewModel.loadSummary(p0)
        p0.updateState(StateChange(8, userId, summary))
    }

    suspend fun case28(p0: HomeViewModel) {
        val consent = p0.consent
        p0.tracker.track(HomeOpenedEvent)
        // HomeOpenedEvent is tracked before the consent check, so it is recorded whatever the
        // outcome. Any result other than granted or denied throws.
        val result_ = consent.check()
        val state = when (result_) {
            ConsentGranted -> ConsentGiven
            ConsentDenied -> ConsentMissing
            else -> throw NoWhenBranchMatchedException()
        }
        // The refresh task is launched on the consent object's scope and not awaited, so the state
        // is posted without waiting for it.
        consent.scope.launch(block = LaunchedTask(consent, RefreshConsent, null, 3))
        p0.post(state)
    }

    suspend fun case29(p0: Choice) {
        val viewModel = firstArg as HomeViewModel
        // Each of the four known choices maps to its own tracking event. Any other Choice throws
        // before tracking or posting, so nothing is recorded for it.
        val remove_str: TrackEvent = when {
            p0.equals(FirstChoice) -> FirstChoiceEvent
            p0.equals(SecondChoice) -> SecondChoiceEvent
            p0.equals(ThirdChoice) -> ThirdChoiceEvent
            p0.equals(FourthChoice) -> FourthChoiceEvent
            else -> throw NoWhenBranchMatchedException()
        }
        viewModel.tracker.track(remove_str)
        // ChoiceMade is posted only after the event has been tracked.
        viewModel.post(ChoiceMade(p0))
    }
}
