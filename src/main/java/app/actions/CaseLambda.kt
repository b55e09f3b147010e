/*
 * Packs thirty small two-argument suspend bodies into one class: `caseIndex` 0 to 28 select a
 * branch by number, and any other index runs the final branch, numbered 29. A call to `invoke`
 * first goes through `create`, which builds a fresh instance with the same index and casts the
 * captured arguments to the types that branch expects. It then starts that copy's `invokeSuspend`
 * with a successful `Unit` result. The two fields, `firstArg` and `secondArg` (read as `ctx`),
 * carry all of a branch's input. The branches update view-model state, send error events, track
 * user properties, save bitmaps to files and run blocking calls that can be interrupted when the
 * parent job is cancelled.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.actions

import account.ui.AccountViewModel
import app.product.GroupId
import actions.HairType
import app.product.ProductBase
import app.product.ProductRequest
import app.item2.Analytics
import android.graphics.Bitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import analytics.appsflyer.AppsFlyerInitializer
import authorization.AuthorizationReducer
import app.network.AuthorizationScreenModel
import app.auth.AuthorizationUi
import app.analytics.Free
import app.analytics.Paid
import app.modules2.ModuleBinder
import app.coroutine.sync.BrandSearchViewModel
import app.model.ShowErrorAction
import app.pipeline2.CachedProductViewModel
import collectionutils.ListConversions
import community.CommunityViewModel
import communityevents.ShowError
import communityposts.CommunityPostsViewModel
import communitypostsevents.ShowPostsError
import copiers.StateCopyFunction
import app.tasks2.BannerRepository
import core.DispatchLambda
import app.tasks2.NotificationRepository
import app.tasks2.TaskDispatcher
import core.UserPropertiesUpdater
import datastore.DataStoreResult
import datastore.DataStoreSuccess
import app.delegate2.ComponentDelegate
import app.user.UserEmail
import app.authorization.EmailAuthorizationViewModel
import verification.ShowErrorDialog
import errors.AppErrorDialog
import product2.ErrorDialogType
import errors.GenericErrorDialog
import app.error.AppException
import files.FilePath
import app.actions2.ActionFunction
import functions.ToggleFunction
import app.barcode.GalleryQuery
import headers.MapBackedHeaders
import app.ingredient.state.ConfigMapper
import history.Loaded
import history.ProductInfo
import history.HistoryItemType
import history.HistorySegment
import app.screen2.FromBanner
import app.screen2.FromMysteryProduct
import app.screen2.HomeViewModel
import app.screen2.SkinScreen
import home.action.OnUpdateTabSelectionAction
import java.io.File
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import app.item.KeyedItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ThreadState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import app.environment.LocationException
import app.environment.LocationFetched
import location.LocationName
import location.LocationWithUv
import location.NoLocation
import app.environment.UvFullDataFetched
import logging.LogSink
import matchtype.DismissExplanation
import app.productmatch.ProductMatchTypeExplanationState
import navigation.NavigationController
import navstate.ProcessingState
import notificationactions.ScreenResumed
import app.notification.NotificationViewModel
import obtain.ObtainState
import app.navigation5.ScreenObserver
import photos.PhotoCategory
import app.notification2.Reject
import app.notification2.Scored
import app.effects.StateUpdater
import app.notification2.ViralProduct
import reducers.ReducerLambda
import scores.ScoreMapper
import app.navigation5.ScreenHandler
import screens.ScreenContent
import state.ComposeState
import state.MutableComposeState
import subscriptionchecks.SubscriptionChecks
import app.premium2.SubscriptionStatusInfo
import tabs.TabContent
import tabs.TabHolder
import app.topic.TopicInfoUi
import tracking.UserPropertiesTracker
import app.chat.list.LocationPrompt
import app.chat.list.UvOverviewState
import app.chat.list.UvState
import location.ModuleSetup
import uvpermission.UvIndexLambda
import location.UvPermissionViewModel

/**
 * Several suspend lambdas sharing one class; [caseIndex] selects which body runs.
 */
public final class CaseRunnable(
    firstArg: Any?,
    secondArg: Any?,
    completion: Continuation<Any?>?,
    val caseIndex: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Mutable because ten of the cases (6, 7, 8, 9, 13, 14, 16, 19, 23 and 28) learn their first
     * argument only when invoked; `create` assigns it after construction. Every other case fixes
     * it in the constructor.
     */
    var firstArg: Any? = firstArg
    /**
     * Captured value that every branch reads as `ctx`; it never changes after construction.
     */
    val secondArg: Any? = secondArg

    /**
     * Used by the cases whose first argument comes from the invocation; `firstArg` stays null
     * until `create` fills it from its `value` parameter.
     */
    constructor(secondArg: Any?, completion: Continuation<Any?>?, caseIndex: Int) :
        this(null, secondArg, completion, caseIndex)

    /**
     * Each branch casts both arguments to its expected types, so a wrong type fails here with
     * `ClassCastException` and not inside the body. For cases using the secondary constructor,
     * `value` becomes the new `firstArg`; for the rest, `value` is ignored and the captured
     * `firstArg` is reused.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (caseIndex) {
            0 -> CaseRunnable(firstArg as NavigationController, secondArg as MutableComposeState<*>, continuation, 0)
            1 -> CaseRunnable(firstArg as UserPropertiesUpdater, secondArg as String, continuation, 1)
            2 -> CaseRunnable(firstArg as SubscriptionStatusInfo, secondArg as UserPropertiesUpdater, continuation, 2)
            3 -> CaseRunnable(firstArg as BannerRepository, secondArg as String, continuation, 3)
            4 -> CaseRunnable(firstArg as NotificationRepository, secondArg as ViralProduct, continuation, 4)
            5 -> CaseRunnable(firstArg as StateUpdater, secondArg as NotificationRepository, continuation, 5)
            // Example: invoking case 6 with a local `DataStoreResult` makes that local result
            // `firstArg`, and the captured one stays as `secondArg` for the version comparison.
            6 -> CaseRunnable(secondArg as DataStoreResult, continuation, 6).also { it.firstArg = value }
            7 -> CaseRunnable(secondArg as AppsFlyerInitializer, continuation, 7).also { it.firstArg = value }
            8 -> CaseRunnable(secondArg as AuthorizationScreenModel, continuation, 8).also { it.firstArg = value }
            9 -> CaseRunnable(secondArg as CommunityViewModel, continuation, 9).also { it.firstArg = value }
            // The non-null `Throwable` cast means a null `firstArg` fails here, so the error
            // branch always receives an exception object.
            10 -> CaseRunnable(firstArg as Throwable, secondArg as CommunityViewModel, continuation, 10)
            11 -> CaseRunnable(firstArg as GalleryQuery, secondArg as Bitmap, continuation, 11)
            12 -> CaseRunnable(firstArg as GalleryQuery, secondArg as String, continuation, 12)
            13 -> CaseRunnable(secondArg as AccountViewModel, continuation, 13).also { it.firstArg = value }
            14 -> CaseRunnable(secondArg as TaskDispatcher, continuation, 14).also { it.firstArg = value }
            15 -> CaseRunnable(firstArg as EmailAuthorizationViewModel, secondArg as ErrorDialogType, continuation, 15)
            16 -> CaseRunnable(secondArg as BrandSearchViewModel, continuation, 16).also { it.firstArg = value }
            17 -> CaseRunnable(firstArg as Throwable, secondArg as BrandSearchViewModel, continuation, 17)
            18 -> CaseRunnable(firstArg as BrandSearchViewModel, secondArg as String, continuation, 18)
            19 -> CaseRunnable(secondArg as CachedProductViewModel, continuation, 19).also { it.firstArg = value }
            20 -> CaseRunnable(firstArg as NotificationViewModel, secondArg as MutableComposeState<*>, continuation, 20)
            21 -> CaseRunnable(firstArg as Callable<*>, secondArg as CancellableContinuation<*>, continuation, 21)
            22 -> CaseRunnable(firstArg as Throwable, secondArg as CommunityPostsViewModel, continuation, 22)
            23 -> CaseRunnable(secondArg as ProductInfo, continuation, 23).also { it.firstArg = value }
            24 -> CaseRunnable(firstArg as ProductInfo, secondArg as HistorySegment, continuation, 24)
            25 -> CaseRunnable(firstArg as HistoryItemType, secondArg as ProductInfo, continuation, 25)
            26 -> CaseRunnable(firstArg as SkinScreen, secondArg as MutableComposeState<*>, continuation, 26)
            27 -> CaseRunnable(firstArg as HomeViewModel, secondArg as ComposeState<*>, continuation, 27)
            // Catches index 29 and any unlisted index, and always produces a case-29 instance.
            28 -> CaseRunnable(secondArg as UvPermissionViewModel, continuation, 28).also { it.firstArg = value }
            else -> CaseRunnable(firstArg as UvPermissionViewModel, secondArg as String, continuation, 29)
        }
    }

    /**
     * `p2` must be a `Continuation`. The work runs on a new copy, so this instance's fields are
     * not overwritten, and repeated calls give independent runs. Whatever `invokeSuspend` returns
     * is passed straight back.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as CaseRunnable).invokeSuspend(Result.success(Unit))

    /**
     * `getOrThrow` rethrows a failed start result before any branch runs.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val ctx = secondArg
        when (caseIndex) {
            0 -> {
                val state    = ctx as MutableComposeState<List<ScreenContent>>
                val nav      = firstArg as NavigationController
                val queued   = nav.items() as Iterable<ScreenContent>
                val active   = queued.map { it.key }
                // Items held in state whose key is not among the controller's current items.
                // Example: state [A, B] while the controller holds [B] gives missing [A].
                val missing  = state.value.filter { it.key !in active }

                when {
                    missing.isNotEmpty() -> {
                        missing.forEach { job -> nav.enqueue(job) }
                        // The status moves to `Idle` only when at least one item was enqueued.
                        nav.status.setState(ProcessingState.Idle)
                    }
                }
                // State is cleared on both paths, so items already present in the controller are
                // dropped from state as well.
                state.value = emptyList()
                return Unit
            }
            1   -> {
                // Records the captured string under `control_group` through the updater's tracker.
                val owner = firstArg as UserPropertiesUpdater
                val holder = owner.properties
                val cg = ctx as String
                (holder.tracker as UserPropertiesTracker).track(MapBackedHeaders(mapOf("control_group" to cg)))
                return Unit
            }
            2   -> {
                val info   = firstArg as SubscriptionStatusInfo
                // Null when the subscription is expired; otherwise `Paid` if `isPremium` is set,
                // else `Free`. Example: not expired with `isPremium` false tracks `Free`.
                val status = SubscriptionChecks.isExpired(info).takeUnless { it }?.let {
                    if (info.isPremium) Paid else Free
                }
                when {
                    status != null -> {
                        val owner = ctx as UserPropertiesUpdater
                        val holder = owner.properties
                        (holder.tracker as UserPropertiesTracker).track(MapBackedHeaders(mapOf("paid_status" to status.label)))
                        return Unit
                    }
                    else           -> return null
                }
            }
            3   -> {
                val repo   = firstArg as BannerRepository
                val id     = ctx as String
                val bDir   = repo.bannerDirectory
                val dir    = bDir.context.filesDir.path + "/banner/$id"
                val f      = File(dir)
                return when {
                    f.exists() -> "file://${f.path}/index.html"
                    else       -> null
                }
            }
            4   -> {
                val repo   = firstArg as NotificationRepository
                val import = ctx as ViralProduct
                val vp     = import.isActionFromBackground
                val pId    = import.productId
                val bName  = import.brandName
                val pProd  = import.productName
                // The score is mapped to an `Int`, and a missing image URL becomes an empty string
                // before the `HairType` value is built.
                val sc     = ScoreMapper.toInt(import.score)
                val image  = import.image.url ?: ""
                val sam    = HairType(sc, pId, bName, pProd, image, vp)
                val holder = repo.stateHolder
                // The dispatch is launched in the holder's scope, so this branch returns `Unit`
                // without waiting for it.
                holder.scope.launch(block = DispatchLambda(sam, holder, null, 28) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            5   -> {
                val update = firstArg as StateUpdater
                val repo   = ctx as NotificationRepository
                val holder = repo.stateHolder
                // A `Reject` becomes a `ProductRequest` keyed by its request id, and a `Scored`
                // becomes a `ProductBase` keyed by its product id. The group id is rewrapped only
                // when present and is null otherwise.
                val action = when (update) {
                    is Reject -> ProductRequest(
                        update.isActionFromBackground,
                        update.notificationGroupId?.let { GroupId(it.value) },
                        update.requestId
                    )
                    is Scored -> ProductBase(
                        update.isActionFromBackground,
                        update.notificationGroupId?.let { GroupId(it.value) },
                        update.productId
                    )
                }
                // Launched rather than awaited, like case 4.
                holder.scope.launch(block = DispatchLambda(action, holder, null, 29) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            6   -> {
                val local = firstArg as DataStoreResult
                // Returns a Boolean that is true only for a `DataStoreSuccess` whose version does
                // not exceed the captured result's version. Example: local 3 against captured 5
                // gives true, local 6 gives false, and a non-success gives false.
                return local is DataStoreSuccess && local.version <= (ctx as DataStoreResult).version
            }
            7   -> {
                val state = firstArg as ObtainState
                val ordinal = state.ordinal
                // Initialization happens only for the ordinals 1 and 3; every other state returns
                // without acting.
                if (ordinal == 1 || ordinal == 3) (ctx as AppsFlyerInitializer).initialize()
                return Unit
            }
            8   -> {
                val ui    = firstArg as AuthorizationUi
                // The tag and logging calls run before the reducer is applied; the
                // `Objects.toString` result is discarded.
                Analytics.tag(LogSink.root, "AUTHORIZATION")
                Objects.toString(ui)
                ComponentDelegate.log()
                (ctx as AuthorizationScreenModel).updateState(AuthorizationReducer(ui, 0))
                return Unit
            }
            9   -> {
                val info = firstArg as TopicInfoUi
                val model = ctx as CommunityViewModel
                // The received topic info is wrapped in a reducer and applied to the community
                // model's state.
                model.updateState(ReducerLambda(info, 4))
                return Unit
            }
            10  -> {
                // `AppException` instances map to the app-specific dialog, and every other
                // throwable maps to the generic dialog.
                val error = when (firstArg) {
                    is AppException -> ShowError(AppErrorDialog)
                    else            -> ShowError(GenericErrorDialog)
                }
                (ctx as CommunityViewModel).sendEvent(error)
                return Unit
            }
            11  -> {
                val query   = firstArg as GalleryQuery
                val adapter = query.fileWriter
                val category = PhotoCategory.CAPTURE_IDENTIFICATION_PHOTOS
                val bitmap = ctx as Bitmap
                // The result is null if saving returns nothing or the saved file does not exist;
                // otherwise it is the saved path wrapped as `FilePath`.
                val file = adapter.save(bitmap)?.takeIf { it.exists() }?.path?.let { FilePath(it) }
                // Recycled after the save attempt whether or not a file was produced, so the
                // bitmap cannot be used afterwards.
                bitmap.recycle()
                return file
            }
            12  -> {
                val query      = firstArg as GalleryQuery
                val bitmapKey  = ctx as String
                // If loading yields no bitmap, the branch returns null before saving, and there is
                // nothing to recycle.
                val bitmap = query.bitmapSource.load(bitmapKey) ?: return null
                val adapter = query.fileWriter
                val category = PhotoCategory.CAPTURE_IDENTIFICATION_PHOTOS
                val file = adapter.save(bitmap)?.takeIf { it.exists() }?.path?.let { FilePath(it) }
                bitmap.recycle()
                return file
            }
            13  -> {
                // The email string goes into an `ActionFunction` that updates the account model's
                // state.
                val email     = firstArg as UserEmail
                (ctx as AccountViewModel).updateState(ActionFunction(email.email, 5))
                return Unit
            }
            14  -> {
                // The invocation value here is the coroutine scope whose job governs cancellation
                // of the blocking call.
                val scope   = firstArg as CoroutineScope
                val parentContext = scope.coroutineContext
                val block   = ctx as TaskDispatcher
                // Runs the blocking call so that cancelling the parent job interrupts it.
                try {
                    val threadState = ThreadState()
                    // With `onCancelling = true`, the handler fires as soon as the parent starts
                    // cancelling, not only when it completes. The returned handle is stored on
                    // `threadState`.
                    threadState.cancelHandle = parentContext.job.invokeOnCompletion(onCancelling = true, handler = threadState)
                    val updater = ThreadState.stateUpdater
                    while (true) {
                        // A state of 0 proceeds once the compare-and-set succeeds, and the loop
                        // retries if it fails. States 2 and 3 go straight on to run the block, and
                        // any other value is passed to `invalidState`.
                        val current = updater.get(threadState)
                        if (current != 0) {
                            if (current != 2 && current != 3) {
                                ThreadState.invalidState(current)
                            }
                        } else if (!updater.compareAndSet(threadState, current, 0)) {
                            continue
                        }
                        try {
                            // The block runs at most once, because the return leaves the loop.
                            return block.invoke()
                        } finally {
                            // Runs after the block both when it returns and when it throws.
                            threadState.clearInterrupt()
                        }
                    }
                } catch (e: InterruptedException) {
                    // An interrupt caused by parent cancellation surfaces as a
                    // `CancellationException` that keeps the original exception as its cause.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
                }
            }
            15  -> {
                val model = firstArg as EmailAuthorizationViewModel
                // The state update happens before the dialog event is sent, so observers see the
                // new state first.
                model.updateState(ScreenObserver(27))
                val debug = ctx as ErrorDialogType
                model.sendEvent(ShowErrorDialog(debug))
                return Unit
            }
            16  -> {
                val query = firstArg as String
                val model = ctx as BrandSearchViewModel
                // The search text from the invocation is applied to state through an
                // `ActionFunction` reducer.
                model.updateState(ActionFunction(query, 7))
                return Unit
            }
            17  -> {
                // Same error mapping as case 10, but uses the brand-search event type.
                val error = when (firstArg) {
                    is AppException -> ShowErrorAction(AppErrorDialog)
                    else            -> ShowErrorAction(GenericErrorDialog)
                }
                (ctx as BrandSearchViewModel).sendEvent(error)
                return Unit
            }
            18  -> {
                val value = firstArg as BrandSearchViewModel
                // Persists the query in saved state under the key `BRAND_SEARCH_QUERY`.
                value.savedState.save(ctx as String, "BRAND_SEARCH_QUERY")
                return Unit
            }
            19  -> {
                val model  = ctx as CachedProductViewModel
                // A non-null explanation updates state, while null sends `DismissExplanation`
                // instead.
                val value   = firstArg as ProductMatchTypeExplanationState?
                when {
                    value != null -> model.updateState(ReducerLambda(value, 23))
                    else          -> model.sendEvent(DismissExplanation)
                }
                return Unit
            }
            20  -> {
                val state = ctx as MutableComposeState<*>
                when {
                    (state.value as Lifecycle.State).isAtLeast(Lifecycle.State.RESUMED) ->
                        (firstArg as NotificationViewModel).onAction(ScreenResumed)
                }
                return Unit
            }
            21  -> {
                val cont  = ctx as CancellableContinuation<Any?>
                try {
                    // Runs the callable synchronously on the current thread.
                    val value = (firstArg as Callable<*>).call()
                    cont.resumeWith(Result.success(value))
                } catch (e: Throwable) {
                    // Any throwable, errors included, goes to the continuation instead of
                    // propagating, so this branch always returns `Unit`.
                    cont.resumeWith(Result.failure(e))
                }
                return Unit
            }
            22  -> {
                val error   = when (firstArg) {
                    is AppException -> ShowPostsError(AppErrorDialog)
                    else            -> ShowPostsError(GenericErrorDialog)
                }
                (ctx as CommunityPostsViewModel).sendEvent(error)
                return Unit
            }
            23  -> {
                val segment = firstArg as HistorySegment
                val model   = ctx as ProductInfo
                // The selected segment is applied to state through a reducer.
                model.updateState(ReducerLambda(segment, 26))
                return Unit
            }
            24  -> {
                val model   = firstArg as ProductInfo
                val tab     = ctx as HistorySegment
                // Persists the selected tab under `SELECTED_HISTORY_TAB`.
                model.savedState.save(tab, "SELECTED_HISTORY_TAB")
                return Unit
            }
            25  -> {
                val type      = firstArg as HistoryItemType
                // Works on a copy, so the original item list is left unchanged.
                val state     = type.items.toMutableList()
                val model     = ctx as ProductInfo
                val value: Loaded?     = model.loadedState()
                // The `!!` throws if no loaded state exists. `remove` drops only the first equal
                // item.
                state.remove(value!!.item)
                // Example: items [a, b] with a loaded leaves [b], and state gets a new
                // `HistoryItemType`. Items [a] leave an empty list, so `ModuleBinder(6)` is
                // applied instead.
                when {
                    state.isNotEmpty() -> {
                        val filtered    = ListConversions.toImmutableList(state)
                        model.updateState(ConfigMapper(HistoryItemType(filtered), 0))
                    }
                    else               -> model.updateState(ModuleBinder(6))
                }
                return Unit
            }
            26  -> {
                val model = firstArg as SkinScreen
                // The pending source is handled once and then cleared.
                val value = model.pendingSource
                if (value != null) {
                    val tabState = ctx as MutableComposeState<*>
                    Analytics.tag(LogSink.root, "TAB")
                    value.toString()
                    ComponentDelegate.log()
                    val cur = (tabState.value as TabHolder?)?.content()
                    val keyed = cur as? KeyedItem
                    // If the current tab content is not a `KeyedItem` or not a `ScreenHandler`,
                    // the source is silently dropped but still cleared.
                    when (value) {
                        is FromBanner -> if (keyed != null) {
                            (keyed as? ScreenHandler)?.handleBanner(value.banner)
                        }
                        is FromMysteryProduct -> if (keyed != null) {
                            (keyed as? ScreenHandler)?.handleMysteryProduct(value.product)
                        }
                    }
                    model.pendingSource = null
                }
                return Unit
            }
            27  -> {
                // Nothing happens when the content is null or not a `KeyedItem`.
                val type      = (ctx as ComposeState<*>).value as TabContent?
                val tab       = (type as? KeyedItem)?.type
                when {
                    tab != null -> {
                        Analytics.tag(LogSink.root, "TAB")
                        tab.toString()
                        ComponentDelegate.log()
                        val homeVm = firstArg as HomeViewModel
                        // Selection is reported only after the tag and logging calls.
                        homeVm.onAction(OnUpdateTabSelectionAction(tab))
                    }
                }
                return Unit
            }
            28  -> {
                val model       = ctx as UvPermissionViewModel
                val event: LocationFetched = firstArg as LocationFetched
                Analytics.tag(LogSink.root, "LOCATION")
                Objects.toString(event)
                ComponentDelegate.log()
                when (event) {
                    // Takes no action and leaves `pendingEvent` as it is.
                    UvFullDataFetched -> {}
                    // With no location available, state is updated through `ModuleSetup(1)`.
                    NoLocation        -> model.updateState(ModuleSetup(1))
                    is LocationName   -> {
                        // Launches case 29 directly through the primary constructor with the
                        // location name as `secondArg`.
                        model.viewModelScope.launch(
                            block = CaseRunnable(model, event.name, null, 29) as suspend CoroutineScope.() -> Unit
                        )
                    }
                    is LocationWithUv -> {
                        // The name update and the UV-index lambda are launched concurrently and
                        // neither is awaited, so `pendingEvent` is cleared before either finishes.
                        model.viewModelScope.launch(
                            block = CaseRunnable(model, event.name, null, 29) as suspend CoroutineScope.() -> Unit
                        )
                        val uvIndex = event.uvIndex
                        model.viewModelScope.launch(
                            block = UvIndexLambda(model, uvIndex, null) as suspend CoroutineScope.() -> Unit
                        )
                        model.pendingEvent = null
                    }
                    is LocationException     -> {
                        val cancelled = event.cancelled
                        val nativeSettings = event.nativeSettings
                        when {
                            // The prompt is sent only when the request was cancelled outside
                            // native settings. Example: cancelled with `nativeSettings` true marks
                            // the permission as requested instead.
                            cancelled && !nativeSettings -> model.sendEvent(LocationPrompt)
                            else                    -> model.permissionState.isRequested.update { true }
                        }
                        // Applied on both paths, carrying the cancelled flag.
                        model.updateState(ToggleFunction(7, cancelled))
                        model.pendingEvent = null
                    }
                }
                return Unit
            }
            else -> {
                val model  = firstArg as UvPermissionViewModel
                // The cast to `UvState` is made before the type check on its content.
                val outer   = (model.currentState() as UvState).content
                when {
                    // The location name is copied in only when the content is a `UvOverviewState`;
                    // any other content leaves state unchanged.
                    outer is UvOverviewState -> model.updateState(StateCopyFunction(18, outer, ctx as String))
                }
                return Unit
            }
        }
    }
}
