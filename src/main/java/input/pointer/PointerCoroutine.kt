/*
 * Runs one of eight suspendable tasks, chosen by kind, on a captured target and Long value, with
 * label recording which suspending call to continue after. invoke builds a fresh copy through
 * create and starts it with invokeSuspend(Unit). Each resume re-enters invokeSuspend with the
 * call's outcome, and the label set just before that call picks the case. Whenever a callee
 * returns the COROUTINE_SUSPENDED marker, the method returns it at once and does nothing more
 * until resumed. The tasks include loading a community message by id, sending primary or secondary
 * requests with error reporting, acting on a two-item list, and calling onTimeout.
 */
package input.pointer

import action.PairAction
import android.os.CancellationSignal
import community.CommunityMessageCallable
import community.CommunityMessageDaoImpl
import community.CommunityMessageRepository
import dao.ItemDao
import datasource.CommunityMessageLocalDataSource
import app.community5.CommunityMessageEntity
import app.util3.e0_2
import app.coroutines.g1_2
import impl.ItemFlow
import impl.ItemListFlow
import impl.PairActionImpl
import impl.PairActionTask
import mapper.CommunityMessageMappers
import mapping.RequestMappers
import model.PrimaryRequest
import model.SecondaryRequest
import pairs.PairWatcher
import reducers.StateReducer
import request.RequestViewModel
import app.dispatch4.m2_2
import scheduling.ValueDispatcher
import simplerequest.SimpleRequestViewModel
import simplerequest.StateUpdate
import state.RequestScreenState
import store.ItemStore
import timing.TimeoutAction
import app.state5.p0_2
import p2.a
import p2.d
import p2.i
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Suspend blocks that work on a captured [target] and [value]; [kind] selects the block.
 */
class PointerCoroutine : x90.i, Function2<Any?, Any?, Any?> {

    /** Current state of the suspend block. */
    var label: Int = 0
    /**
     * Selects the branch in invokeSuspend: 0 to 6 each have one, and any other value, including
     * the 7 that create substitutes, runs the last branch.
     */
    val kind: Int
    /**
     * Passed to e0_2.q in kinds 0 and 7 and bound as internal_message_id in kind 1; the other
     * kinds forward it to receive, p2.c_2, sendPrimary, observeItems or sendSecondary.
     */
    val value: Long
    /**
     * Each branch casts this to the type it needs, so a target of another type fails with
     * ClassCastException.
     */
    val target: Any?

    constructor(value: Long, target: Any?, completion: v90.a_2<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.value = value
        this.target = target
    }

    constructor(target: Any?, value: Long, completion: v90.a_2<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.target = target
        this.value = value
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(input: Any?, completion: v90.a_2<*>): v90.a_2<Unit> {
        val continuation = completion as v90.a_2<Any?>
        return when (kind) {
            0 -> PointerCoroutine(value, target, continuation, 0)
            1, 2, 3, 4, 5, 6 -> PointerCoroutine(target, value, continuation, kind)
            else -> PointerCoroutine(value, target, continuation, 7)
        }
    }

    /**
     * Every call starts a new instance rather than reusing this one, so label begins at 0; p1 must
     * be an fd0.g0_2 and p2 a v90.a_2, or the casts throw.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as fd0.g0_2
        val continuation = p2 as v90.a_2<*>
        return (create(scope, continuation) as PointerCoroutine).invokeSuspend(Unit)
    }

    /**
     * A label outside the cases a branch expects throws IllegalStateException, which is what
     * happens if this runs on an instance never started through invoke.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val suspended = w90.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        m2_2.S(result)
                        // label is set before each call so a resume skips the work already done;
                        // value is split into value - 1 and 1, so 500 gives 499 then 1.
                        label = 1
                        if (e0_2.q(value - 1L, this) === suspended) {
                            return suspended
                        }
                        label = 2
                        // Reached only when the first call did not suspend, so the second runs at
                        // once.
                        if (e0_2.q(1L, this) === suspended) {
                            return suspended
                        }
                    }

                    // Resumed after the first call; only the call with 1 remains.
                    1 -> {
                        m2_2.S(result)
                        label = 2
                        if (e0_2.q(1L, this) === suspended) {
                            return suspended
                        }
                    }

                    2 -> m2_2.S(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Resume the waiting continuation with a failure once the delay has passed.
                val awaiter = (target as k0_2).c
                // If the k0_2 target holds no continuation in c, the branch ends without resuming
                // anything.
                if (awaiter != null) {
                    awaiter.resumeWith(m2_2.H(k_2(value)))
                }
                return Unit
            }

            1 -> {
                val suspended = w90.a_2.COROUTINE_SUSPENDED
                var outcome = result
                when (label) {
                    0 -> {
                        m2_2.S(result)
                        val localDataSource =
                            (target as CommunityMessageRepository).localDataSource as CommunityMessageLocalDataSource
                        label = 1
                        val messageDao: CommunityMessageDaoImpl = localDataSource.dao
                        // The query selects every column of community_message rows whose
                        // internal_message_id equals the single bound parameter.
                        val query: h7.x_2 = a8.t_2.n(
                            1,
                            "\n            SELECT * FROM community_message\n            WHERE internal_message_id = ?\n        "
                        )
                        val signal: CancellationSignal = a0.t_2.d(query, 1, value)
                        // A value returned without suspending is used directly; after a resume,
                        // outcome already holds the resumed result because it starts as result.
                        outcome = uv.e_2.L(
                            messageDao.database,
                            false,
                            signal,
                            CommunityMessageCallable(messageDao, query, 1),
                            this
                        )
                        if (outcome === suspended) {
                            return suspended
                        }
                    }

                    1 -> m2_2.S(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A lookup that yields no row reaches the mapper as null.
                return CommunityMessageMappers.toCommunityMessage(outcome as CommunityMessageEntity?)
            }

            2 -> {
                val suspended = w90.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        m2_2.S(result)
                        val receiver = (target as ValueDispatcher).receiver
                        label = 1
                        // The branch returns Unit whatever receive produced; only suspension is
                        // passed on.
                        if (receiver.receive(value, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> m2_2.S(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            3 -> {
                val suspended = w90.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        m2_2.S(result)
                        val holder = target as x0.c_2
                        val position = p2.c_2(value)
                        val spec: p0_2 = p1.z_2.d
                        label = 1
                        // startCoroutineUninterceptedOrReturn runs the animateTo lambda on the
                        // current thread with this block as its completion, so its end resumes
                        // here at label 1.
                        if ((suspend { holder.animateTo(position, spec) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> m2_2.S(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            4 -> {
                val viewModel = target as RequestViewModel
                val suspended = w90.a_2.COROUTINE_SUSPENDED
                val outcome: Any?
                when (label) {
                    0 -> {
                        m2_2.S(result)
                        // The state update happens before sendPrimary runs, whether that call then
                        // suspends, returns or fails.
                        viewModel.updateState(StateReducer(17))
                        val requestRepository = viewModel.repository
                        val primaryRequest = PrimaryRequest(viewModel.target)
                        // Options are read from the state current at send time.
                        val options = RequestMappers.toRequestOptions(
                            (viewModel.currentState() as RequestScreenState).options
                        )
                        label = 1
                        outcome = requestRepository.sendPrimary(primaryRequest, value, options, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        m2_2.S(result)
                        // On resume the result is cast to s90.u_2 and its a field used as the
                        // outcome.
                        outcome = (result as s90.u_2).a
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // onError runs only for a non-null s90.u_2.a(outcome); either way the block ends
                // with Unit.
                val error = s90.u_2.a(outcome)
                if (error != null) {
                    viewModel.onError(error)
                }
                return Unit
            }

            5 -> {
                val watcher = target as PairWatcher
                val suspended = w90.a_2.COROUTINE_SUSPENDED
                var outcome = result
                when (label) {
                    0 -> {
                        m2_2.S(result)
                        val itemStore: ItemStore = watcher.store
                        // Items observed for value are wrapped in ItemFlow and ItemListFlow, bound
                        // to the store's dispatcher by fb0.h_2.O, and fb0.h_2.L yields the list
                        // checked below.
                        val items: g1_2 = (itemStore.dao as ItemDao).observeItems(value)
                        val itemFlow = ItemFlow(items, 16)
                        val flow: id0.i = fb0.h_2.O(ItemListFlow(itemFlow, itemStore, 0), itemStore.dispatcher as fd0.c0_2)
                        label = 1
                        outcome = fb0.h_2.L(flow, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }

                    1 -> m2_2.S(result)
                    // Resumed after the pair task; nothing remains to do.
                    2 -> {
                        m2_2.S(result)
                        return Unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Only a list of exactly two entries runs the pair task; lists of 0, 1 or 3
                // entries end with Unit.
                if ((outcome as List<*>).size == 2) {
                    val pairAction: PairAction = watcher.pairAction
                    label = 2
                    val actionImpl = pairAction as PairActionImpl
                    // label 2 is set before the task is handed to a20.a_2.R on the action's
                    // dispatcher, so a resume ends the block at once.
                    val taskResult = a20.a_2.R(actionImpl.dispatcher, PairActionTask(actionImpl, null, 14), this)
                    if (taskResult === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            6 -> {
                val viewModel = target as SimpleRequestViewModel
                val suspended = w90.a_2.COROUTINE_SUSPENDED
                val outcome: Any?
                when (label) {
                    0 -> {
                        m2_2.S(result)
                        // As with the primary request, the state update comes before sendSecondary
                        // and no options are passed.
                        viewModel.updateState(StateUpdate(2))
                        val requestRepository = viewModel.repository
                        val secondaryRequest = SecondaryRequest(viewModel.target)
                        label = 1
                        outcome = requestRepository.sendSecondary(secondaryRequest, value, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        m2_2.S(result)
                        outcome = (result as s90.u_2).a
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val error = s90.u_2.a(outcome)
                if (error != null) {
                    viewModel.onError(error)
                }
                return Unit
            }

            else -> {
                val suspended = w90.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        m2_2.S(result)
                        label = 1
                        // Unlike kind 0, value is passed whole to a single call.
                        if (e0_2.q(value, this) === suspended) {
                            return suspended
                        }
                    }

                    // Whether resumed here or finishing without suspending, the block then calls
                    // onTimeout on the target.
                    1 -> m2_2.S(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (target as TimeoutAction).onTimeout()
                return Unit
            }
        }
    }
}
