/*
 * Runs one of many small coroutine bodies behind a single class. The constructor records which
 * body runs (caseIndex) and its captured values, create copies those into a fresh instance for
 * each run, and invoke builds that instance and starts invokeSuspend. Each body is a resumable
 * step machine: label records which await it is parked on, the body hands back COROUTINE_SUSPENDED
 * when a callee suspends, and a later invokeSuspend call with the callee's result re-enters at
 * that label. The bodies handle product selection, sessions, match analysis, cart quantities,
 * editor, dialog and sheet state, paging collection and deep-link routing. Helper methods at the
 * end carry later steps of several bodies and advance label themselves.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package app.coroutine6

import actions.StateAction
import analysis.AnalysisType
import android.net.Uri
import androidx.datastore.preferences.protobuf.k_2
import capture.CapturedFrame
import capture.Processing
import catalog.ProductItem
import data.ItemListRepositoryImpl
import data.ProductRepositoryImpl
import data.SaveProductBlock
import data.SessionSourceImpl
import deeplinks.DeepLinkHandler
import details.DetailViewModel
import details.LoadBlock
import dialogs.DialogState
import dialogs.DialogViewModel
import app.data.e2_2
import e1.b0_2
import editor.EditorState
import editor.EditorViewModel
import effects.ShowError
import events.SessionExpired
import app.util3.e0_2
import fd0.g0_2
import fd0.m0_2
import filters.Filter
import app.util4.i0_2
import hd0.j_2
import app.coroutines.b2_2
import app.coroutines.w_2
import app.coroutines.z0_2
import kotlin.jvm.functions.Function2
import matching.MatchViewModel
import messages.ErrorMessage
import messages.GenericError
import messages.NetworkError
import models.HairMatchFilter
import models.HistoryEntry
import models.MatchFilter
import models.SelectionKey
import models.SkinMatchFilter
import app.item2.h0_2
import review.ui.OpenProduct
import popups.Popup
import products.MatchType
import quantity.Decrease
import quantity.Increase
import quantity.QuantityChange
import records.DefaultSource
import records.ProductRecord
import reducers.StateReducer
import requests.ItemQuery
import results.ResultViewModel
import routes.ProductRemoved
import app.dispatch4.m2_2
import s90.p_2
import sessions.ActiveSession
import sessions.ExpiredSession
import sessions.Selection
import sessions.SessionCollector
import sessions.SessionRepository
import sessions.SessionStatus
import sheets.SheetContent
import sheets.SheetController
import skin.SkinAnalyzer
import states.Failed
import states.Idle
import states.Loaded
import states.Loading
import states.ResultState
import storage.ProducerBlock
import units.Quantity
import app.screen4.CartItemViewModel
import app.ui.compose6.d2_2
import app.ui.compose6.e1_2
import app.ui.compose6.j2_2
import app.ui.compose6.p0_2
import app.ui.compose6.s2_2
import coroutine3.i
import hd0.h
import hd0.m
import e1.f

/**
 * Several suspend lambda bodies merged into one class; [caseIndex] selects the body that runs,
 * [subject] and [argument] hold the values it captured.
 */
class MultiStateSuspendLambda : i, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the running body. It is 0 on first entry and is set just before each call
     * that may suspend, so the next invokeSuspend continues at the right step. A value a body does
     * not expect ends in IllegalStateException.
     */
    var label: Int = 0
    /**
     * Chooses the body. Values 0 to 28 are matched one by one and any other value runs the
     * deep-link body. It is fixed at construction and copied unchanged by create.
     */
    val caseIndex: Int
    /**
     * First captured value. For cases 5, 11, 18, 20, 21 and 23, create overwrites it with the
     * value given to invoke. Cases 2, 23 and 26 also use it to keep a local alive across a
     * suspension, and case 23 clears it again before its last await.
     */
    var subject: Any? = null
    /**
     * Second captured value. It is never reassigned after construction, and each body casts it to
     * the type that body expects.
     */
    val argument: Any?

    constructor(producer: j_2, block: Function2<Any?, Any?, Any?>, completion: v90.a_2<Any?>?) : super(2, completion) {
        caseIndex = 27
        subject = producer
        argument = block
    }

    /**
     * General constructor. The 2 passed to the superclass matches the two parameters taken by
     * invoke.
     */
    constructor(subject: Any?, argument: Any?, completion: v90.a_2<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.subject = subject
        this.argument = argument
    }

    /**
     * Used when no subject is captured, so subject starts as null. For cases 5, 11, 18, 20, 21 and
     * 23, create then fills it with the invoke value. In cases 2 and 26 it stays null until the
     * body parks its own local there.
     */
    constructor(argument: Any?, completion: v90.a_2<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.argument = argument
    }

    /**
     * Each run gets a fresh instance whose label starts at 0. Only the chosen constructor differs
     * between cases: it decides whether subject is copied or taken from value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: v90.a_2<*>): v90.a_2<Unit> {
        val continuation = completion as v90.a_2<Any?>
        return when (caseIndex) {
            0 -> MultiStateSuspendLambda(subject, argument, continuation, 0)
            1 -> MultiStateSuspendLambda(subject, argument, continuation, 1)
            2 -> MultiStateSuspendLambda(argument, continuation, 2)
            3 -> MultiStateSuspendLambda(subject, argument, continuation, 3)
            4 -> MultiStateSuspendLambda(subject, argument, continuation, 4)
            5 -> {
                // Here the invoke parameter becomes subject, for example the coroutine scope in
                // case 5 or the result state in case 18.
                val lambda = MultiStateSuspendLambda(argument, continuation, 5)
                lambda.subject = value
                lambda
            }
            6 -> MultiStateSuspendLambda(subject, argument, continuation, 6)
            7 -> MultiStateSuspendLambda(subject, argument, continuation, 7)
            8 -> MultiStateSuspendLambda(subject, argument, continuation, 8)
            9 -> MultiStateSuspendLambda(subject, argument, continuation, 9)
            10 -> MultiStateSuspendLambda(subject, argument, continuation, 10)
            11 -> {
                val lambda = MultiStateSuspendLambda(argument, continuation, 11)
                lambda.subject = value
                lambda
            }
            12 -> MultiStateSuspendLambda(subject, argument, continuation, 12)
            13 -> MultiStateSuspendLambda(subject, argument, continuation, 13)
            14 -> MultiStateSuspendLambda(subject, argument, continuation, 14)
            15 -> MultiStateSuspendLambda(subject, argument, continuation, 15)
            16 -> MultiStateSuspendLambda(subject, argument, continuation, 16)
            17 -> MultiStateSuspendLambda(subject, argument, continuation, 17)
            18 -> {
                val lambda = MultiStateSuspendLambda(argument, continuation, 18)
                lambda.subject = value
                lambda
            }
            19 -> MultiStateSuspendLambda(subject, argument, continuation, 19)
            20 -> {
                val lambda = MultiStateSuspendLambda(argument, continuation, 20)
                lambda.subject = value
                lambda
            }
            21 -> {
                val lambda = MultiStateSuspendLambda(argument, continuation, 21)
                lambda.subject = value
                lambda
            }
            22 -> MultiStateSuspendLambda(subject, argument, continuation, 22)
            23 -> {
                val lambda = MultiStateSuspendLambda(argument, continuation, 23)
                lambda.subject = value
                lambda
            }
            24 -> MultiStateSuspendLambda(subject, argument, continuation, 24)
            25 -> MultiStateSuspendLambda(subject, argument, continuation, 25)
            26 -> MultiStateSuspendLambda(argument, continuation, 26)
            // Case 27 goes through the typed constructor, which sets caseIndex to 27 by itself.
            27 -> MultiStateSuspendLambda(subject as j_2, argument as Function2<Any?, Any?, Any?>, continuation)
            28 -> MultiStateSuspendLambda(subject, argument, continuation, 28)
            else -> MultiStateSuspendLambda(subject, argument, continuation, 29)
        }
    }

    /**
     * p2 must be the continuation, and p1 is the value some cases keep as subject. The fresh
     * instance is started with Unit, so the return value is either the body's own result or
     * COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as v90.a_2<*>) as MultiStateSuspendLambda).invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        // Every body compares each callee's return against this marker and hands it straight back,
        // so that it can later be resumed through invokeSuspend.
        val suspended: Any = w90.a_2.COROUTINE_SUSPENDED
        when (caseIndex) {
            // Looks up the selected item's id in c.store. A non-null record is saved through
            // handleLoaded under label 2. Every finished run ends by sending OpenProduct for the
            // item, whether or not a record was found.
            0 -> {
                val request = argument as ProductItem
                val c = subject as ProductSelectViewModel
                if (label == 0) {
                    m2_2.S(result)
                    val store = c.store
                    label = 1
                    // Label 1 is set first so that, if findProduct suspends, the resumed call
                    // passes the record it delivers to handleLoaded.
                    val out = store.findProduct(request.id, this)
                    if (out == suspended) return suspended
                    return handleLoaded(out, c)
                } else if (label == 1) {
                    m2_2.S(result)
                    return handleLoaded(result, c)
                } else if (label == 2) {
                    m2_2.S(result)
                    c.sendEvent(OpenProduct(request))
                    return Unit
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Passes argument through c.identifyInterceptor. dispatchEvent forwards a non-null
            // result to the pipeline, and a null result sends nothing.
            1 -> {
                val c = subject as t10.a_2
                if (label == 0) {
                    m2_2.S(result)
                    val interceptor = c.identifyInterceptor
                    label = 1
                    val out = interceptor.a(argument as q10.a_2, this)
                    if (out == suspended) return suspended
                    return dispatchEvent(out as q10.a_2?, c)
                } else if (label == 1) {
                    m2_2.S(result)
                    return dispatchEvent(result as q10.a_2?, c)
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Awaits fb0.h_2.L on the data flow of c.a_3, then hands the f6.b_2 it yields to
            // updatePrefs.
            2 -> {
                if (label == 0) {
                    m2_2.S(result)
                    val c = argument as t60.i
                    val pFlow = c.a_3.data
                    // c is parked in subject because the local does not survive a suspension;
                    // label 1 reads it back from there.
                    subject = c
                    label = 1
                    val collectOut = fb0.h_2.L(pFlow, this)
                    if (collectOut == suspended) return suspended
                    return updatePrefs(collectOut as f6.b_2, c)
                } else if (label == 1) {
                    val c = subject as t60.i
                    m2_2.S(result)
                    return updatePrefs(result as f6.b_2, c)
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Writes the captured Selection into the repository's selection holder through n.
            // Label 1 only serves a resume and returns Unit.
            3 -> {
                if (label == 0) {
                    m2_2.S(result)
                    label = 1
                    (subject as SessionRepository).selection.n(null, argument as Selection)
                    if (Unit == suspended) return suspended
                    return Unit
                } else if (label == 1) {
                    m2_2.S(result)
                    return Unit
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Has three awaited steps: loadSession(false), then fetchItems for the query, then
            // saveAll of the fetched list. Labels 1 to 3 mark which of them the body is parked on,
            // and the later two live in loadAndSave and saveList.
            4 -> {
                val c = subject as SessionRepository
                if (label == 0) {
                    m2_2.S(result)
                    label = 1
                    // If the outcome here carries a non-null value from s90.u_2.a, loadAndSave
                    // stops without fetching anything.
                    val out = c.loadSession(false, this)
                    if (out == suspended) return suspended
                    return loadAndSave(out, argument as ItemQuery, c)
                } else if (label == 1) {
                    m2_2.S(result)
                    // On resume the result is first unwrapped through field a of s90.u_2. The
                    // direct path passes the raw return value instead.
                    return loadAndSave((result as s90.u_2).a, argument as ItemQuery, c)
                } else if (label == 2) {
                    m2_2.S(result)
                    return saveList(result as List<*>, c)
                } else if (label == 3) {
                    m2_2.S(result)
                    return Unit
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Collects the observe flow of the session source, passed through fb0.h_2.I, into a
            // SessionCollector built from the repository and the scope given to invoke. The body
            // finishes only when that collection returns.
            5 -> {
                val c = argument as SessionRepository
                if (label == 0) {
                    m2_2.S(result)
                    val scope = subject as g0_2
                    val flow = fb0.h_2.I((c.sessionSource as SessionSourceImpl).observe())
                    val consumer = SessionCollector(c, scope)
                    label = 1
                    if (flow.b(consumer, this) == suspended) return suspended
                    return Unit
                } else if (label == 1) {
                    m2_2.S(result)
                    return Unit
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Has up to four awaited steps: record config in the tracker (label 1), check the
            // session status (2), start matching (3) and save a match filter (4).
            6 -> {
                val config = argument as AnalysisType
                val c = subject as MatchViewModel
                // Labels 0 to 2 share the status handling, so a resume after either of the first
                // two awaits falls through to the same checks.
                if (label == 0 || label == 1 || label == 2) {
                    val status: Any?
                    if (label == 2) {
                        m2_2.S(result)
                        status = result
                    } else {
                        if (label == 0) {
                            m2_2.S(result)
                            val tracker = c.tracker
                            label = 1
                            tracker.analysisType.m(config)
                            if (Unit == suspended) return suspended
                        } else {
                            m2_2.S(result)
                        }
                        val sessions = c.sessionRepository
                        label = 2
                        val out = sessions.checkStatus(this)
                        if (out == suspended) return suspended
                        status = out
                    }
                    // An expired session sends SessionExpired and ends the body. An active one
                    // continues, and any other status throws p_2.
                    when (status as SessionStatus) {
                        ActiveSession -> {}
                        ExpiredSession -> {
                            c.sendEvent(SessionExpired)
                            return Unit
                        }
                        else -> throw p_2(0)
                    }
                    // The reducer built from config and 19 is applied for every active session.
                    // Only SKIN_HAIR_MATCH goes on to matching and filter saving.
                    c.updateState(StateReducer(config, 19))
                    if (config != AnalysisType.SKIN_HAIR_MATCH) return Unit
                    label = 3
                    if (MatchViewModel.startMatching(c, this) == suspended) return suspended
                } else if (label == 3) {
                    m2_2.S(result)
                } else if (label == 4) {
                    m2_2.S(result)
                    return Unit
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                label = 4
                // The saved PRODUCT_MATCH_TYPE picks the filter, for example HAIR gives
                // HairMatchFilter(false). A missing or any other type ends the body without
                // saving. Label 4 was already set so that a suspended saveFilter resumes straight
                // to the end.
                val matchType = c.savedStateHandle.b("PRODUCT_MATCH_TYPE") as MatchType?
                val filter: MatchFilter = when (matchType) {
                    MatchType.SKIN -> SkinMatchFilter(false)
                    MatchType.HAIR -> HairMatchFilter(false)
                    else -> return Unit
                }
                val filterStore = c.filterStore
                if (filterStore.saveFilter(c.productId, filter, this) == suspended) return suspended
                return Unit
            }
            // Applies the reducer built from argument and 20, awaits e0_2.q(3000L), and only after
            // that applies StateAction(17).
            7 -> {
                val c = subject as MatchViewModel
                if (label == 0) {
                    m2_2.S(result)
                    val action = StateReducer(argument as k_2, 20)
                    c.updateState(action)
                    label = 1
                    if (e0_2.q(3000L, this) == suspended) return suspended
                } else if (label == 1) {
                    m2_2.S(result)
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                c.updateState(StateAction(17))
                return Unit
            }
            // Sets the analyzer's state to Processing, then analyzes the captured frame's
            // timestamp with true, awaited under label 1.
            8 -> {
                val event = argument as CapturedFrame
                val c = subject as SkinAnalyzer
                if (label == 0) {
                    m2_2.S(result)
                    h0_2.N(me0.a_2.a, "SKIN_HELPER")
                    b0.l_2.o()
                    val ss = c.state
                    var cur: Any?
                    do {
                        cur = ss.value
                    } while (!ss.l(cur, Processing))
                    h0_2.N(me0.a_2.a, "SKIN_HELPER")
                    b0.l_2.o()
                    label = 1
                    if (SkinAnalyzer.analyze(c, event.timestamp, true, this) == suspended) return suspended
                    return Unit
                } else if (label == 1) {
                    m2_2.S(result)
                    return Unit
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Calls b0_2.f with argument and 0 only when c is not empty. An empty c ends the body
            // at once.
            9 -> {
                val c = subject as cd0.b_2
                if (label == 0) {
                    m2_2.S(result)
                    if (!c.isEmpty()) {
                        label = 1
                        if (b0_2.f(argument as b0_2, 0, this) == suspended) return suspended
                    }
                    return Unit
                } else if (label == 1) {
                    m2_2.S(result)
                    return Unit
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Increase and Decrease map to repository.increase and repository.decrease, each given
            // the product id and the amount wrapped in Quantity. Any other QuantityChange throws
            // p_2.
            10 -> {
                val viewModel = argument as CartItemViewModel
                val productId = viewModel.productId
                val repository = viewModel.cartRepository
                val out = if (label == 0) {
                    m2_2.S(result)
                    val req = subject as QuantityChange
                    if (req is Increase) {
                        label = 1
                        val tmpOut = repository.increase(Quantity(productId), Quantity(req.amount), this)
                        if (tmpOut == suspended) return suspended
                        tmpOut
                    } else if (req is Decrease) {
                        label = 2
                        val tmpOut = repository.decrease(Quantity(productId), Quantity(req.amount), this)
                        if (tmpOut == suspended) return suspended
                        tmpOut
                    } else throw p_2(0)
                } else if (label == 1 || label == 2) {
                    // Both resume labels land here and unwrap field a of the s90.u_2 result, so
                    // the two operations share the error handling below.
                    m2_2.S(result)
                    (result as s90.u_2).a
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                // A non-null value from s90.u_2.a for the outcome goes to showError. Otherwise the
                // body just ends.
                val err = s90.u_2.a(out)
                if (err != null) viewModel.showError(err)
                return Unit
            }
            // Puts the incoming key's value into a new SelectionKey for selectedKey. If the key
            // itself or its value is null, null is written instead.
            11 -> {
                if (label == 0) {
                    m2_2.S(result)
                    val coords = subject as SelectionKey?
                    val px = coords?.value
                    val maker = argument as EditorViewModel
                    val target = maker.selectedKey
                    label = 1
                    target.m(if (px != null) SelectionKey(px) else null)
                    if (Unit == suspended) return suspended
                    return Unit
                } else if (label == 1) {
                    m2_2.S(result)
                    return Unit
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            12 -> {
                val c = subject as EditorViewModel
                if (label == 0) {
                    m2_2.S(result)
                    // The new deque is built from the current history value, so the push below
                    // works on the copy rather than on the value history holds.
                    val list = ArrayDeque(c.history.value as ArrayDeque<HistoryEntry>)
                    val add = argument as HistoryEntry
                    // A copy of the deque held by history gets the newest entry first, and then
                    // that copy is set back.
                    list.addFirst(add)
                    val ss = c.history
                    label = 1
                    ss.n(null, list)
                    if (Unit == suspended) return suspended
                    return Unit
                } else if (label == 1) {
                    m2_2.S(result)
                    return Unit
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            13 -> {
                val ss = (subject as EditorViewModel).editorState
                if (label == 0) {
                    m2_2.S(result)
                    val st = ss.value
                    // Only the popup field changes; copy carries the other EditorState fields over
                    // before n stores the result.
                    val popup = (st as EditorState).copy(popup = argument as Popup)
                    label = 1
                    ss.n(null, popup)
                    if (Unit == suspended) return suspended
                    return Unit
                } else if (label == 1) {
                    m2_2.S(result)
                    return Unit
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            14 -> {
                val c = subject as EditorViewModel
                if (label == 0) {
                    m2_2.S(result)
                    val st = c.editorState.value as EditorState
                    val ss = c.editorState
                    // Same pattern as the popup update, but it replaces only the filter field.
                    val next = st.copy(filter = argument as Filter)
                    label = 1
                    ss.n(null, next)
                    if (Unit == suspended) return suspended
                    return Unit
                } else if (label == 1) {
                    m2_2.S(result)
                    return Unit
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            15 -> {
                val c = subject as EditorViewModel
                if (label == 0) {
                    m2_2.S(result)
                    val st = c.editorState.value as EditorState
                    val ss = c.editorState
                    // Same pattern again, replacing only the title with the captured String.
                    val next = st.copy(title = argument as String)
                    label = 1
                    ss.n(null, next)
                    if (Unit == suspended) return suspended
                    return Unit
                } else if (label == 1) {
                    m2_2.S(result)
                    return Unit
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Awaits c.sheetState.b, hides the sheet, swaps in the new content, awaits
            // e0_2.q(50L), shows the sheet again, and drops any onResult and onDismiss kept from
            // before.
            16 -> {
                val c = subject as SheetController
                if (label == 0) {
                    m2_2.S(result)
                    label = 1
                    if (c.sheetState.b(this) == suspended) return suspended
                } else if (label == 1) {
                    m2_2.S(result)
                } else if (label == 2) {
                    m2_2.S(result)
                    c.onVisibilityChange.invoke(true)
                    c.onResult = null
                    c.onDismiss = null
                    return Unit
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                // Visibility false is sent before content changes, so the new content is set while
                // the sheet is reported hidden.
                c.onVisibilityChange.invoke(false)
                c.content = argument as SheetContent
                label = 2
                if (e0_2.q(50L, this) == suspended) return suspended
                c.onVisibilityChange.invoke(true)
                c.onResult = null
                c.onDismiss = null
                return Unit
            }
            // Awaits c.sheetState.b, then hides the sheet, passes argument to onResult, calls
            // onDismiss if set, and clears content, in that order.
            17 -> {
                val c = subject as SheetController
                if (label == 0) {
                    m2_2.S(result)
                    label = 1
                    if (c.sheetState.b(this) == suspended) return suspended
                } else if (label == 1) {
                    m2_2.S(result)
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                c.onVisibilityChange.invoke(false)
                // Both callbacks are optional. Unlike the previous body, this one does not clear
                // them afterwards.
                c.onResult?.invoke(argument)
                c.onDismiss?.invoke()
                c.content = null
                return Unit
            }
            // For Failed, it sends ShowError with NetworkError when the error is an ea.a_2 and
            // GenericError otherwise. Idle and Loading do nothing, Loaded awaits reload, and any
            // other state throws p_2.
            18 -> {
                val req = argument as ResultViewModel
                if (label == 0) {
                    m2_2.S(result)
                    val inner = subject as ResultState
                    if (inner is Failed) {
                        val cfg: ErrorMessage = if (inner.error is ea.a_2) NetworkError else GenericError
                        req.sendEvent(ShowError(cfg))
                    } else if (inner == Idle || inner == Loading) {
                        // nothing to do while idle or loading
                    } else if (inner is Loaded) {
                        label = 1
                        if (ResultViewModel.reload(req, this) == suspended) return suspended
                    } else throw p_2(0)
                    return Unit
                } else if (label == 1) {
                    m2_2.S(result)
                    return Unit
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Removes c.productId from the store and only then sends ProductRemoved with argument.
            // It does this on both the direct path and the resumed path.
            19 -> {
                val args = argument as String
                val c = subject as DetailViewModel
                if (label == 0) {
                    m2_2.S(result)
                    val outer = c.store
                    label = 1
                    if (outer.removeProduct(c.productId, this) == suspended) return suspended
                    c.sendEvent(ProductRemoved(args))
                    return Unit
                } else if (label == 1) {
                    m2_2.S(result)
                    c.sendEvent(ProductRemoved(args))
                    return Unit
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Builds two m0_2 values with a20.a_2.q in the scope given to invoke, one for each
            // LoadBlock index 0 and 1. It then awaits fb0.h_2.o over both.
            20 -> {
                val resp = argument as DetailViewModel
                if (label == 0) {
                    m2_2.S(result)
                    val c = subject as g0_2
                    val sub = arrayOf<m0_2>(
                        a20.a_2.q(c, null, LoadBlock(resp, null, 0), 3),
                        a20.a_2.q(c, null, LoadBlock(resp, null, 1), 3)
                    )
                    label = 1
                    if (fb0.h_2.o(sub, this) == suspended) return suspended
                    return Unit
                } else if (label == 1) {
                    m2_2.S(result)
                    return Unit
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Collects a w_2, built from argument's d and x6.e_2(2, null, 0), into a z0_2 that
            // joins the counter holder with the collector.
            21 -> {
                if (label == 0) {
                    m2_2.S(result)
                    val coll = subject as id0.j_2
                    val pairRef = i0_2(0)
                    // The holder starts with field a at Int.MIN_VALUE rather than at the 0 it was
                    // built with.
                    pairRef.a = Int.MIN_VALUE
                    val iface = (argument as e2_2).d as b2_2
                    val cap = x6.e_2(2, null, 0)
                    val inner = w_2(iface, cap)
                    val handoff = z0_2(pairRef, coll)
                    label = 1
                    if (inner.b(handoff, this) == suspended) return suspended
                    return Unit
                } else if (label == 1) {
                    m2_2.S(result)
                    return Unit
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Collects coll into a z0_2 built from aw.h_2(argument, 21) and a fresh i0_2(0).
            22 -> {
                if (label == 0) {
                    m2_2.S(result)
                    val coll = subject as id0.i
                    val handoff = aw.h_2(argument as e2_2, 21)
                    label = 1
                    val tmpRef = i0_2(0)
                    if (coll.b(z0_2(handoff, tmpRef), this) == suspended) return suspended
                    return Unit
                } else if (label == 1) {
                    m2_2.S(result)
                    return Unit
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Gets the load type from argument.a when argument is non-null. It then calls
            // collector.j with true only for LAUNCH_INITIAL_REFRESH. A null argument or any other
            // type gives false.
            23 -> {
                val collector: id0.j_2
                val loadType: d2_2?
                if (label == 0) {
                    m2_2.S(result)
                    collector = subject as id0.j_2
                    val req = argument as j2_2?
                    if (req == null) {
                        loadType = null
                    } else {
                        // collector is parked in subject so that label 1 can read it back after
                        // req.a suspends.
                        subject = collector
                        label = 1
                        val out = req.a(this)
                        if (out == suspended) return suspended
                        loadType = out as d2_2?
                    }
                } else if (label == 1) {
                    collector = subject as id0.j_2
                    m2_2.S(result)
                    loadType = result as d2_2?
                } else if (label == 2) {
                    m2_2.S(result)
                    return Unit
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                val preload = loadType == d2_2.LAUNCH_INITIAL_REFRESH
                // subject is cleared before the last await, since label 2 does not read it.
                subject = null
                label = 2
                if (collector.j(preload, this) == suspended) return suspended
                return Unit
            }
            // Collects fb0.h_2.E of coll.i into a p0_2 built from argument and 1. It finishes when
            // that collection returns.
            24 -> {
                if (label == 0) {
                    m2_2.S(result)
                    val coll = subject as e1_2
                    val mediator = coll.i
                    val flow = fb0.h_2.E(mediator)
                    val consumer = p0_2(argument as s2_2, 1)
                    label = 1
                    if (flow.b(consumer, this) == suspended) return suspended
                    return Unit
                } else if (label == 1) {
                    m2_2.S(result)
                    return Unit
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Collects coll.d into aw.h_2(argument, 23), awaited under label 1.
            25 -> {
                if (label == 0) {
                    m2_2.S(result)
                    val coll = subject as e1_2
                    val out = coll.d
                    val consumer = aw.h_2(argument as j_2, 23)
                    label = 1
                    if (out.b(consumer, this) == suspended) return suspended
                    return Unit
                } else if (label == 1) {
                    m2_2.S(result)
                    return Unit
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Creates gate, then awaits store.J(2, f), where f comes from b6.y over the config and
            // gate. If gate.a is true afterwards, it calls a20.a_2.I on loadConfig.a with an
            // r10.a_2 block built from the config and 19.
            26 -> {
                val loadConfig = argument as j2_2
                val gate: ga0.g0_2
                if (label == 0) {
                    m2_2.S(result)
                    gate = ga0.g0_2(0)
                    val store = loadConfig.d
                    val mapFunc = b6.y(loadConfig, gate, null)
                    // gate is parked in subject so that label 1 can test the same instance after J
                    // resumes.
                    subject = gate
                    label = 1
                    if (store.J(2, mapFunc, this) == suspended) return suspended
                } else if (label == 1) {
                    gate = subject as ga0.g0_2
                    m2_2.S(result)
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                if (gate.a) {
                    a20.a_2.I(loadConfig.a, null, null, r10.a_2(loadConfig, null, 19), 3)
                }
                return Unit
            }
            // Runs a ProducerBlock through d0.p_2.G. A throw while starting or resuming is
            // reported through c.n(false, error) and skips c.m(null). A normal finish ends with
            // c.m(null).
            27 -> {
                val c = subject as j_2
                if (label == 0) {
                    m2_2.S(result)
                    try {
                        val loadCall = ProducerBlock(c, argument as Function2<Any?, Any?, Any?>, null)
                        label = 1
                        if (d0.p_2.G(loadCall, this) == suspended) return suspended
                    } catch (error: Throwable) {
                        c.n(false, error)
                        return Unit
                    }
                } else if (label == 1) {
                    try {
                        // The resumed result is handled inside the try, so anything m2_2.S throws
                        // for it is reported like a direct failure.
                        m2_2.S(result)
                    } catch (error: Throwable) {
                        c.n(false, error)
                        return Unit
                    }
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                // a failure while closing is reported like a failure of the block
                try {
                    c.m(null)
                } catch (error: Throwable) {
                    c.n(false, error)
                }
                return Unit
            }
            // Writes the captured DialogState into c.dialogState through n.
            28 -> {
                if (label == 0) {
                    m2_2.S(result)
                    val c = subject as DialogViewModel
                    val ss = c.dialogState
                    label = 1
                    ss.n(null, argument as DialogState)
                    if (Unit == suspended) return suspended
                    return Unit
                } else if (label == 1) {
                    m2_2.S(result)
                    return Unit
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            else -> {
                // Runs for any caseIndex outside 0 to 28. It opens the Uri's path through the
                // handler's router unless the Uri is null or its path is null or blank. For
                // example, a path of only spaces ends the body without routing.
                val macroUri = subject as Uri?
                if (label == 0) {
                    m2_2.S(result)
                    h0_2.N(me0.a_2.a, "DEEP_LINK")
                    macroUri?.path
                    b0.l_2.o()
                    val path = macroUri?.path
                    if (macroUri == null || path == null || path.isBlank()) return Unit
                    val c = (argument as DeepLinkHandler).router
                    label = 1
                    if (c.open(macroUri.path ?: "", this) == suspended) return suspended
                    return Unit
                } else if (label == 1) {
                    m2_2.S(result)
                    return Unit
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }

    /**
     * Continues case 0 once findProduct has a result. A non-null record's name and amount go into
     * SaveProductBlock, which is awaited on the repository's ioDispatcher through a20.a_2.R under
     * label 2. A null record goes straight to OpenProduct. If the save suspends, label 2 in
     * invokeSuspend sends the event later, so each run sends OpenProduct once.
     */
    private fun handleLoaded(out: Any?, c: ProductSelectViewModel): Any? {
        val loaded = out as ProductRecord?
        if (loaded != null) {
            val store = c.repository as ProductRepositoryImpl
            val user = loaded.name
            val token = loaded.amount
            val effect = SaveProductBlock(store, user, token, DefaultSource, null)
            label = 2
            val collectOut = a20.a_2.R(store.ioDispatcher, effect, this)
            if (collectOut == w90.a_2.COROUTINE_SUSPENDED) return w90.a_2.COROUTINE_SUSPENDED
        }
        c.sendEvent(OpenProduct(argument as ProductItem))
        return Unit
    }

    /**
     * Wraps a non-null event as an r10.f_2 of kind EVENT and passes it to h on the pipeline's b. A
     * null event returns Unit without sending anything.
     */
    private fun dispatchEvent(evt: q10.a_2?, c: t10.a_2): Any? {
        if (evt != null) {
            val ctx = c.pipeline
            ctx.b.h(r10.f_2(r10.g_2.EVENT, evt))
        }
        return Unit
    }

    /**
     * Builds a new f6.b_2 from a mutable copy of pref.a() with true, then hands it to t60.i.a
     * together with c. The original pref is left as it was.
     */
    private fun updatePrefs(pref: f6.b_2, c: t60.i): Any? {
        val upd = f6.b_2(pref.a().toMutableMap(), true)
        t60.i.a(c, upd)
        return Unit
    }

    /**
     * Second step of case 4. It stops when s90.u_2.a is non-null for the session outcome.
     * Otherwise it sets label 2 and awaits fetchItems, and a direct result goes on to saveList.
     */
    private fun loadAndSave(outRaw: Any?, req: ItemQuery, c: SessionRepository): Any? {
        if (s90.u_2.a(outRaw) != null) return Unit
        label = 2
        val raw = SessionRepository.fetchItems(c, req, this)
        if (raw == w90.a_2.COROUTINE_SUSPENDED) return raw
        return saveList(raw as List<*>, c)
    }

    /**
     * Last step of case 4. Label 3 is set before saveAll so that a resume ends the body at once.
     * The value returned by saveAll is not used beyond the suspension check.
     */
    private fun saveList(list: List<*>, c: SessionRepository): Any? {
        label = 3
        val out = (c.itemListRepository as ItemListRepositoryImpl).saveAll(list, this)
        if (out == w90.a_2.COROUTINE_SUSPENDED) return out
        return Unit
    }
}
