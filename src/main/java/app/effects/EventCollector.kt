/*
 * Routes each value collected from a flow to one of many targets, chosen by an integer switch
 * fixed at construction. Each branch casts both the target and the value to the types that switch
 * expects, then turns the value into a state update, a flow emission, a channel send or a side
 * effect. The helper methods hold the longer cases and are reached only from emit. A mismatched
 * target, switch and value type fails with a ClassCastException when a value is collected, not
 * when the collector is built. Branches that use withContext suspend the collector until that work
 * ends.
 */
package app.effects

import account.ui.AccountViewModel
import app.item2.Analytics
import android.os.Build
import android.view.View
import androidx.compose.animation.core.tween
import barcodescan.ScannerViewModel
import calls.RepositoryCall
import camera.BarcodeScanViewModelRef
import camera.CapturedFrame
import app.callbacks.DispatchingFunction
import app.callbacks.SubmitFromCameraViewModel
import com.google.android.play.core.review.ReviewManagerFactory
import common.EnabledUpdate
import common.ProductIdUpdate
import app.product.scan.ProductScanViewModel
import common.RepositoryQuery
import common.ReviewListener
import configkeys.ConfigKeys
import contexts.ContextProvider
import app.inject.AppComponent
import app.flow3.LambdaDispatcher
import events.AccountRefresh
import events.Selection
import functions.SwitchFunction
import app.coroutine5.UserViewModel
import homeevents.Refresh
import imagesource.CameraSource
import java.util.Objects
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import log.Logger
import logging.tag
import pager.PageScroller
import app.rows.ProductRowCollection
import app.job.continuation.ProductViewModel
import app.ui.coroutine.ProfileViewModel
import profileupdates.RowsChange
import app.network5.DorbeLorQuestionViewModel
import app.questions.QuestionState
import rating.RateAppTrigger
import relay.IndexedSink
import remoteconfig.RemoteConfigSource
import results.Resultable
import review.ReviewRequester
import reviewflow.ReviewFlowListener
import rowsscreen.RowsViewModel
import scan.ScanResult
import scan.ScanSource
import scanevents.CloseScan
import scanevents.CodeScanned
import scanevents.OpenScan
import scanevents.ResumeScan
import scanevents.ScanEvent
import scanholder.ScanStateHolder
import scanholder.ScanViewModelRef
import scanresult.ScanResultViewModel
import scansource.ScanSourceViewModel
import scanui.Closed
import scanui.Opened
import scanui.Ready
import scanui.Searching
import screen.ScreenState
import screenholder.ScreenStateHolder
import selectionupdates.SelectionChange
import sessionstore.SessionInfo
import sessionstore.SessionStore
import skin.ui.SkinViewModel
import app.peltavia.screen.PeltaViaDetailsViewModel
import app.markers.StepsAndAdvicesState
import storage.CachedStore
import storage.FinalState
import streams.IndexedRelay
import textinput.Api34Input
import textinput.InputMethodController
import app.questionnaire.PeltaViaTips
import app.tasks2.TrackingRepository
import app.ui.ListTransformer
import app.functions.ViewSession
import hd0.h

/**
 * Flow collector that routes each collected value to [target]; [switchId] selects how.
 */
class EventCollector(val target: Any?, val switchId: Int) : FlowCollector<Any?> {

    /**
     * Channel-forwarding form: switch 22 sends each collected value to the channel, so collection
     * suspends while the channel cannot accept it.
     */
    constructor(channel: SendChannel<Any?>) : this(channel, 22)

    /**
     * The emit to events completes, suspending if it must, before the sink's accept runs, so
     * subscribers of events see the value before the sink does.
     */
    suspend fun relayIndexed(item: IndexedValue<*>) {
        val relay = target as IndexedRelay
        relay.events.emit(item)
        (relay.sink as IndexedSink).accept(item)
    }

    /**
     * Each refresh reloads through the loader and publishes whatever getOrNull yields, so a load
     * that gives no value puts null into account.
     */
    suspend fun refreshAccount(event: AccountRefresh) {
        val viewModel = target as AccountViewModel
        val account = viewModel.account
        val result = viewModel.loader.load()
        account.emit(result.getOrNull())
    }

    suspend fun onCapturedFrame(frame: CapturedFrame) {
        Logger.tag("CAMERA")
        Objects.toString(frame)
        ReviewRequester.trace()
        val viewModel = target as BarcodeScanViewModelRef
        // The preview is emitted before processFrame runs, so observers of previewState get the
        // frame before its result is acted on.
        viewModel.previewState.emit(frame.preview)
        viewModel.processFrame(frame.result)
    }

    /**
     * Close and open only switch the displayed state. A scanned code, or a resumed scan that finds
     * a pending code, moves to Searching and starts a product search.
     */
    suspend fun handleScanEvent(event: ScanEvent) {
        val viewModel = target as ScannerViewModel
        val repository = viewModel.repository
        val state = viewModel.state
        when (event) {
            CloseScan -> state.emit(Closed)
            OpenScan -> state.emit(Opened)
            is CodeScanned -> {
                // The repository call runs on the repository's dispatcher and finishes before
                // Searching is emitted, so the state changes only after that call returns.
                withContext(repository.dispatcher, RepositoryCall(repository, event.format, event.code, 19))
                viewModel.state.emit(Searching(event.code))
                viewModel.searchProduct(event.format, event.code)
            }
            is ResumeScan -> {
                // Without a pending code the ready state is shown; otherwise that code is searched.
                val pending = withContext(repository.dispatcher, RepositoryQuery(repository, 1))
                if (pending == null) {
                    viewModel.state.emit(Ready(event.mode, event.origin))
                    return
                }
                // A pending code is searched with its own stored format, not with anything taken
                // from the resume event.
                viewModel.state.emit(Searching(pending.code))
                viewModel.searchProduct(pending.format, pending.code)
            }
        }
    }

    /**
     * The branch is chosen by switchId alone, and every cast is unchecked. Any switchId outside 0
     * to 26 falls to the last branch, which expects a ScanStateHolder.
     */
    override suspend fun emit(value: Any?) {
        when (switchId) {
            0 -> {
                val source = value as CameraSource
                (target as SubmitProductViewModel).updateState(StateChange(source, 0))
            }
            1 -> {
                val store = target as CachedStore
                // The collected value is ignored, so each emission only acts as a trigger. The
                // store is re-read only while its cache is not yet in a FinalState.
                if (store.cache.currentState() !is FinalState) {
                    store.readAndUpdate(true)
                }
            }
            2 -> {
                (target as UserViewModel).sendEvent(Refresh)
            }
            3 -> {
                val scan = value as ScanSource
                (target as ScanSourceViewModel).updateState(StateChange(scan, 17))
            }
            4 -> {
                // The number is truncated to an Int page index, so 2.7 becomes page 2, and the
                // scroll animates over 300 ms.
                val page = (value as Number).toInt()
                (target as PageScroller).animateToPage(page, tween(durationMillis = 300))
            }
            5 -> {
                val rows = value as ProductRowCollection
                (target as ProfileViewModel).updateState(RowsChange(rows, 2))
            }
            6 -> {
                val list = value as List<*>
                (target as ProductViewModel).updateState(ListTransformer(1, list))
            }
            7 -> {
                // Any Number type is converted to Float before it reaches the listener.
                val f = (value as Number).toFloat()
                (target as ViewSession).listener.onFloat(f)
            }
            8 -> {
                val result = value as Resultable
                (target as SubmitFromCameraViewModel).updateState(DispatchingFunction(result, 1))
            }
            9 -> {
                val id = (value as Number).toInt()
                val scanViewModel = (target as AppComponent).productScan as ProductScanViewModel
                // The id update runs on the scan view model's dispatcher, and the collector waits
                // for it to finish.
                withContext(scanViewModel.dispatcher, ProductIdUpdate(scanViewModel, id, 7))
            }
            10 -> {
                val controller = target as InputMethodController
                // Below API 34 this branch does nothing for the value.
                if (Build.VERSION.SDK_INT >= 34) {
                    val manager = controller.inputMethodManager()
                    val view = controller.view as View
                    Api34Input.start(manager, view)
                }
            }
            11 -> {
                val list = value as List<*>
                (target as SkinViewModel).updateState(ListTransformer(3, list))
            }
            12 -> {
                val bar = value as ScanResult
                (target as ScanResultViewModel).updateState(DispatchingFunction(bar, 22))
            }
            13 -> {
                val triggers = value as Map<*, *>
                val trigger = target as RateAppTrigger
                // The threshold is read from remote config as a Long and narrowed to Int.
                val threshold = (trigger.config.source as RemoteConfigSource).remoteConfig
                    .getLong(ConfigKeys.key("and_rate_app_trigger_count")).toInt()
                // Only the first entry whose collection size reaches the threshold leads to a
                // review request, because the branch returns right after it. For example, with
                // threshold 3, an entry of size 1 is skipped and the next entry of size 4 triggers
                // the request.
                for (entry in triggers.entries) {
                    if ((entry.value as Collection<*>).size < threshold) {
                        continue
                    }
                    val requester = trigger.reviewRequester
                    val listener = ReviewListener(trigger, 20)
                    val context = (requester.contextProvider as ContextProvider).current()
                    // Without a current context the request is skipped, yet the return below still
                    // runs, so later entries are not checked.
                    if (context != null) {
                        Logger.tag("in_app_review")
                        ReviewRequester.trace()
                        // The application context is used when present; otherwise the current
                        // context itself is passed.
                        val manager = ReviewManagerFactory.create(context.applicationContext ?: context)
                        val task = manager.requestReviewFlow()
                        // The review flow completes asynchronously through the listener, and emit
                        // does not wait for it.
                        task.addOnCompleteListener(ReviewFlowListener(manager, context, listener, 2))
                    }
                    return
                }
            }
            14 -> {
                val pair = value as Pair<*, *>
                // The pair's first element supplies the selected index, and the second supplies
                // the rows that index refers to.
                val index = (pair.first as Selection).index
                val rows = pair.second as ProductRowCollection
                (target as RowsViewModel).updateState(SelectionChange(index, rows, 3))
            }
            15 -> onCapturedFrame(value as CapturedFrame)
            16 -> {
                // Only true triggers a flush; false is ignored.
                if (value as Boolean) {
                    (target as Analytics).flush()
                }
            }
            17 -> {
                (target as SessionStore).current.set(value as SessionInfo)
            }
            18 -> {
                val skinTips = value as PeltaViaTips?
                val preferences = (target as TrackingRepository).preferences
                // Only the presence of tips matters: any non-null value enables, and null
                // disables.
                val enabled = skinTips != null
                // The repository's preferences object is cast to ProductScanViewModel, and the
                // update runs on that view model's dispatcher while the collector waits.
                val scanViewModel = preferences as ProductScanViewModel
                withContext(scanViewModel.dispatcher, EnabledUpdate(scanViewModel, enabled, 0))
            }
            19 -> refreshAccount(value as AccountRefresh)
            20 -> {
                val state = value as StepsAndAdvicesState
                (target as PeltaViaDetailsViewModel).updateState(LambdaDispatcher(state, 23))
            }
            21 -> relayIndexed(value as IndexedValue<*>)
            22 -> {
                @Suppress("UNCHECKED_CAST")
                (target as SendChannel<Any?>).send(value)
            }
            23 -> {
                (target as hd0.j_2).h(value as Unit)
            }
            24 -> {
                (target as ScreenStateHolder).state.value = value as ScreenState
            }
            25 -> handleScanEvent(value as ScanEvent)
            26 -> {
                val qs = value as QuestionState
                (target as DorbeLorQuestionViewModel).updateState(SwitchFunction(qs, 18))
            }
            else -> {
                // Default branch: every switchId not matched above arrives here.
                val holder = value as ScanStateHolder
                (target as ScanViewModelRef).state.emit(holder)
            }
        }
    }
}
