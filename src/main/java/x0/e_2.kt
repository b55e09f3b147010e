/*
 * Bundles several unrelated suspend bodies in one class, picked by the kind each constructor
 * fixes. create copies the captured keys into a new instance and puts the invoke argument in key2,
 * invoke runs that copy, and invokeSuspend dispatches on kind and then on label. The key fields
 * hold captured inputs and also the locals a body needs across suspension points, so each
 * resumption reloads them by label. Kinds 3 and 4 combine sources through a CombineTransform, kind
 * 5 reads state under a lock and emits it, kind 6 forwards channel items to a collector, and kind
 * 7 produces an anonymous Token.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package x0
import app.ui.compose6.a

import auth.AuthRepository
import id0.b
import data.CombineTransform
import data.UnbatchedCombiner
import app.coroutines.v1_2
import java.time.Instant
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import query.UserQueries
import authorization.model.AnonymousCreateTokenRequest
import app.subscription.tier.TokenResponse
import app.dispatch4.d4_2
import app.dispatch4.m2_2
import auth2.AuthorizationSession
import sessionblock.SessionDaoBlock
import token.Token
import user.StoredUser
import userblock.UserDaoBlock
import app.ui.compose6.j2_2
import app.ui.compose6.s2_2

class e_2 : x90.i, Function2<Any?, Any?, Any?> {
    /**
     * Resume point inside the current body: 0 on first entry, then the step saved before the last
     * suspension; a value the branch does not handle throws IllegalStateException.
     */
    @JvmField var label: Int = 0
    /**
     * Fixed per instance: kinds 0, 3, 4 and 6 come from their own constructors, other values from
     * the kind argument; invokeSuspend treats any value outside 0 to 6 as the token body.
     */
    @JvmField val kind: Int
    /**
     * Captured input for kinds 0, 3 and 4; other bodies reuse it to keep a local across
     * suspension, such as the duration scale in kind 1 or the lock in kind 5.
     */
    @JvmField var key1: Any? = null
    @JvmField var key4: Any? = null
    /**
     * The only key set once: it holds the transform, function, listener state or target that a
     * body reads but never replaces.
     */
    @JvmField val key3: Any?
    @JvmField var key2: Any? = null

    /**
     * Kind 3: the two sources go in key1 and key4 and the transform in key3; key2 stays null until
     * create stores the producer there.
     */
    constructor(first: id0.i, second: id0.i, completion: v90.a_2<Any?>?, transform: CombineTransform) : super(2, completion) {
        kind = 3
        key1 = first
        key4 = second
        key3 = transform
    }

    /**
     * Kind 6: the cast throws ClassCastException when the function is not an x90.i instance, so
     * only such functions can be passed.
     */
    constructor(collector: id0.j_2, function: Function2<Any?, Any?, Any?>, completion: v90.a_2<Any?>?) : super(2, completion) {
        kind = 6
        key4 = collector
        key3 = function as x90.i
    }

    /**
     * Shared by kinds 1 and 2, which create builds with their two captured values in key4 and
     * key3.
     */
    constructor(first: Any?, second: Any?, completion: v90.a_2<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        key4 = first
        key3 = second
    }

    /**
     * Used for kinds 5 and 7, whose only captured input is key3.
     */
    constructor(target: Any?, completion: v90.a_2<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        key3 = target
    }

    /**
     * Kind 0 takes its value here, into key2, so create never hands it the invoke argument.
     */
    constructor(value: Any?, animatable: c_2, specState: x1.u0_2, listenerState: x1.u0_2, completion: v90.a_2<Any?>?) : super(2, completion) {
        kind = 0
        key2 = value
        key1 = animatable
        key4 = specState
        key3 = listenerState
    }

    constructor(source: j2_2, snapshot: x6.e1_2, transform: CombineTransform, completion: v90.a_2<Any?>?) : super(2, completion) {
        kind = 4
        key1 = source
        key4 = snapshot
        key3 = transform
    }

    /**
     * Returns a fresh instance so label and saved locals are not shared between invocations. Kinds
     * 1 to 6 also get value in key2; kind 0 copies its own key2 instead, and any kind outside 0 to
     * 6 becomes kind 7 with value dropped.
     */
    override fun create(value: Any?, completion: v90.a_2<Any?>): v90.a_2<Any?> {
        when (kind) {
            0 -> return e_2(key2, key1 as c_2, key4 as x1.u0_2, key3 as x1.u0_2, completion)
            1 -> {
                val task = e_2(key4 as x1.u0_2, key3 as h0_2, completion, 1)
                task.key2 = value
                return task
            }
            2 -> {
                val task = e_2(key4 as id0.w_2, key3 as x6.n0_2, completion, 2)
                task.key2 = value
                return task
            }
            3 -> {
                val task = e_2(key1 as id0.i, key4 as id0.i, completion, key3 as CombineTransform)
                task.key2 = value
                return task
            }
            4 -> {
                val task = e_2(key1 as j2_2, key4 as x6.e1_2, key3 as CombineTransform, completion)
                task.key2 = value
                return task
            }
            5 -> {
                val task = e_2(key3 as x6.e1_2, completion, 5)
                task.key2 = value
                return task
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val task = e_2(key4 as id0.j_2, key3 as Function2<Any?, Any?, Any?>, completion)
                task.key2 = value
                return task
            }
            else -> return e_2(key3 as AuthRepository, completion, 7)
        }
    }

    /**
     * p2 must be the completion; any other type throws ClassCastException in the cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val task = create(p1, p2 as v90.a_2<Any?>) as e_2
        if (kind == 1) {
            // This task never completes on its own.
            task.invokeSuspend(Unit)
            return w90.a_2.COROUTINE_SUSPENDED
        }
        return task.invokeSuspend(Unit)
    }

    /**
     * Each branch follows one pattern: label 0 starts the body, before each suspending call it
     * saves what it still needs into the key fields and sets label, and when that call returns
     * COROUTINE_SUSPENDED it returns the same marker; a later resumption reloads the saved values
     * for that label.
     */
    override fun invokeSuspend(`$result`: Any?): Any? {
        when (kind) {
            0 -> {
                val key = key1 as c_2
                val suspended = w90.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        m2_2.S(`$result`)
                        // When the target in key2 already equals key1's e.value, the body returns
                        // at once and the listener in key3 is not called.
                        if (key2 == key.e.value) {
                            return Unit
                        }
                        // The spec is read from its state holder at call time, so the latest value
                        // is used.
                        val spec = (key4 as x1.u0_2).value as j_2
                        label = 1
                        // label is set first, so a resumption after suspension goes straight to
                        // the listener.
                        if (c_2.c(key, key2, spec, null, this, 12) === suspended) {
                            return suspended
                        }
                    }
                    1 -> m2_2.S(`$result`)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null listener is skipped; otherwise it receives key1's d() as read after the
                // call has finished.
                @Suppress("UNCHECKED_CAST")
                val callback = (key3 as x1.u0_2).value as Function1<Any?, Any?>?
                callback?.invoke(key.d())
                return Unit
            }
            1 -> {
                val suspended = w90.a_2.COROUTINE_SUSPENDED
                val durationScale: ga0.h0_2
                val scope: fd0.g0_2
                when (label) {
                    0 -> {
                        m2_2.S(`$result`)
                        scope = key2 as fd0.g0_2
                        // The scale starts at 1.0f only on first entry; resumptions reload the
                        // same holder from key1, so the holder passed to each frame call is the
                        // one checked afterwards.
                        durationScale = ga0.h0_2()
                        durationScale.a = 1.0f
                    }
                    1, 2 -> {
                        durationScale = key1 as ga0.h0_2
                        scope = key2 as fd0.g0_2
                        m2_2.S(`$result`)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Resuming after a frame goes straight to the duration scale check.
                var skipFrame = label == 1
                // Nothing leaves this loop except a suspension or an exception from a called
                // function, so the body never returns a value of its own.
                while (true) {
                    if (!skipFrame) {
                        val frame = g1.k0_2(key4 as x1.u0_2, key3 as h0_2, durationScale, scope, 5)
                        // Scope and scale go into key2 and key1 before suspending, since locals
                        // are lost when the method returns.
                        key2 = scope
                        key1 = durationScale
                        label = 1
                        if (ee0.a_2.f0(frame, this) === suspended) {
                            return suspended
                        }
                    }
                    // Cleared after the first pass so later iterations always request a frame; a
                    // resumption with label 2 also starts with skipFrame false, so the frame runs
                    // next.
                    skipFrame = false
                    // With a zero duration scale, wait on the snapshot flow before the next frame.
                    if (durationScale.a == 0.0f) {
                        // Only an exact 0.0f waits here; any other scale, negative included, goes
                        // straight to the next frame.
                        val scaleFlow = x1.u_2.C(d4_2(scope, 12))
                        val predicate = g0_2(2, null)
                        key2 = scope
                        key1 = durationScale
                        label = 2
                        if (fb0.h_2.K(scaleFlow, predicate, this) === suspended) {
                            return suspended
                        }
                    }
                }
            }
            2 -> {
                val suspended = w90.a_2.COROUTINE_SUSPENDED
                val lastValue: ga0.k0_2
                val collector: id0.j_2
                when (label) {
                    0 -> {
                        m2_2.S(`$result`)
                        collector = key2 as id0.j_2
                        // The holder starts null, and null is emitted to the collector before the
                        // upstream is collected.
                        lastValue = ga0.k0_2(0)
                        lastValue.a = null
                        key2 = collector
                        key1 = lastValue
                        label = 1
                        if (collector.j(null, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        lastValue = key1 as ga0.k0_2
                        collector = key2 as id0.j_2
                        m2_2.S(`$result`)
                    }
                    // Resuming with label 2 means upstream collection has ended.
                    2 -> {
                        m2_2.S(`$result`)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val upstream = key4 as id0.w_2
                val downstream = id0.e0_2(lastValue, key3 as x6.n0_2, collector)
                // Saved references are dropped before the last suspension, since nothing after it
                // reads them.
                key2 = null
                key1 = null
                label = 2
                if (upstream.b(downstream, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            3 -> {
                val suspended = w90.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        m2_2.S(`$result`)
                        val producer = key2 as s2_2
                        // Starts at 2, one count per source, and is shared by both launched
                        // collectors.
                        val incompleteFlows = AtomicInteger(2)
                        val combiner = UnbatchedCombiner(x6.q0_2(producer, null, key3 as CombineTransform))
                        val parentJob: fd0.m1_2 = ee0.a_2.i()
                        val flows = arrayOf(key1 as id0.i, key4 as id0.i)
                        // One child per source is launched under parentJob, each given its index 0
                        // or 1 together with the combiner and the shared counter.
                        flows.forEachIndexed { index, flow ->
                            a20.a_2.I(producer, parentJob, null, bb.d1_2(flow, incompleteFlows, producer, combiner, index, null), 2)
                        }
                        label = 1
                        // Suspends in producer.a with a value built from parentJob and returns
                        // Unit once that call completes.
                        if (producer.a(d4_2(parentJob, 16), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> m2_2.S(`$result`)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            4 -> {
                val suspended = w90.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        m2_2.S(`$result`)
                        val producer = key2 as s2_2
                        // Throws ClassCastException if key1's c.c is not a v1_2.
                        val upstream = (key1 as j2_2).c.c as v1_2
                        val states = (key4 as x6.e1_2).l
                        val transform = key3 as CombineTransform
                        // The inner e_2 uses the kind 3 constructor over upstream and states with
                        // no completion; its result is wrapped by Q and collected into a p0_2
                        // around the producer.
                        val combined = w3.a0_2.Q(e_2(upstream, states, null, transform))
                        label = 1
                        if (combined.b(x6.p0_2(producer, 0), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> m2_2.S(`$result`)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            5 -> {
                val suspended = w90.a_2.COROUTINE_SUSPENDED
                val collector: id0.j_2
                val mutex: od0.c_2
                val stateHolder: x6.f1_2
                when (label) {
                    0 -> {
                        m2_2.S(`$result`)
                        collector = key2 as id0.j_2
                        stateHolder = (key3 as x6.e1_2).j
                        mutex = stateHolder.a
                        // The locals are saved before waiting on the lock, and label 1 reloads
                        // them on resumption.
                        key2 = stateHolder
                        key1 = mutex
                        key4 = collector
                        label = 1
                        if (mutex.b(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        collector = key4 as id0.j_2
                        mutex = key1 as od0.c_2
                        stateHolder = key2 as x6.f1_2
                        m2_2.S(`$result`)
                    }
                    2 -> {
                        m2_2.S(`$result`)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The finally releases the lock even when reading the state throws, and it runs
                // before the emit, so collector.j is never called while the lock is held.
                val state: x6.a0_2 = try {
                    stateHolder.b.j.q()
                } finally {
                    mutex.a(null)
                }
                val event = x6.h0_2(state, null)
                // References are cleared before the final emit; resuming with label 2 only returns
                // Unit.
                key2 = null
                key1 = null
                key4 = null
                label = 2
                if (collector.j(event, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            6 -> {
                val suspended = w90.a_2.COROUTINE_SUSPENDED
                val iterator: hd0.c_2
                val producer: fd0.k1_2
                when (label) {
                    0 -> {
                        m2_2.S(`$result`)
                        val scope = key2 as fd0.g0_2
                        val channel: hd0.j_2 = uv.e_2.f(0, 6, null)
                        @Suppress("UNCHECKED_CAST")
                        producer = a20.a_2.I(scope, null, null, sx.e_2(channel, key3 as Function2<Any?, Any?, Any?>, null), 3)
                        iterator = hd0.c_2(channel)
                    }
                    1, 2 -> {
                        iterator = key1 as hd0.c_2
                        producer = key2 as fd0.k1_2
                        m2_2.S(`$result`)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // After a label 1 resumption the hasNext answer is the resume value; after label
                // 2, which followed an emit, the next answer is requested again.
                var hasNext: Any?
                if (label == 1) {
                    hasNext = `$result`
                } else {
                    key2 = producer
                    key1 = iterator
                    label = 1
                    hasNext = iterator.b(this)
                    if (hasNext === suspended) {
                        return suspended
                    }
                }
                // Forward every received item, then stop the producer once the channel is done.
                while (true) {
                    if (!(hasNext as Boolean)) {
                        // Once the channel reports no next item, the producer is cancelled and the
                        // body ends.
                        producer.cancel(null)
                        return Unit
                    }
                    val item = iterator.c()
                    val collector = key4 as id0.j_2
                    key2 = producer
                    key1 = iterator
                    label = 2
                    if (collector.j(item, this) === suspended) {
                        return suspended
                    }
                    key2 = producer
                    key1 = iterator
                    label = 1
                    hasNext = iterator.b(this)
                    if (hasNext === suspended) {
                        return suspended
                    }
                }
            }
            else -> {
                // A var because label 3 restores the repository from key1.
                var repository = key3 as AuthRepository
                val userDao = repository.userDao
                val suspended = w90.a_2.COROUTINE_SUSPENDED
                var users: Any? = null
                var tokenResult: Any? = null
                lateinit var userId: String
                lateinit var response: TokenResponse
                when (label) {
                    0 -> {
                        m2_2.S(`$result`)
                        label = 1
                        // A direct, non-suspended result falls through to the label 1 block below.
                        users = UserQueries.getUsers(userDao, this)
                        if (users === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        m2_2.S(`$result`)
                        users = `$result`
                    }
                    2 -> {
                        userId = key2 as String
                        m2_2.S(`$result`)
                        // The token result arrives wrapped, and its field a is taken as the raw
                        // outcome.
                        tokenResult = (`$result` as s90.u_2).a
                    }
                    3 -> {
                        response = key4 as TokenResponse
                        repository = key1 as AuthRepository
                        userId = key2 as String
                        m2_2.S(`$result`)
                    }
                    4 -> {
                        response = key2 as TokenResponse
                        m2_2.S(`$result`)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // These checks run in order and each block advances label, so one pass can run
                // several of them: from label 0 with no suspension, the users, token, user write
                // and session write steps all run before the Token is returned.
                if (label == 1) {
                    val storedUser = (users as List<*>).firstOrNull() as StoredUser?
                    // Without a stored user id a new random one is used.
                    userId = storedUser?.id ?: UUID.randomUUID().toString()
                    val api = repository.api
                    // The request carries the current time in epoch seconds and the chosen user
                    // id.
                    val request = AnonymousCreateTokenRequest(Instant.now().epochSecond, userId)
                    key2 = userId
                    label = 2
                    tokenResult = api.createToken(request, this)
                    if (tokenResult === suspended) {
                        return suspended
                    }
                }
                if (label == 2) {
                    // A failed token request gives no result.
                    if (s90.u_2.a(tokenResult) != null) {
                        // Returning here skips both database writes.
                        return null
                    }
                    response = tokenResult as TokenResponse
                    key2 = userId
                    key1 = repository
                    key4 = response
                    label = 3
                    // The user write runs before the session is saved; userId, repository and
                    // response go into the keys because label 3 needs all three.
                    if (z2.c_2.l0(userDao.database as h7.t_2, UserDaoBlock(userDao, 13), this) === suspended) {
                        return suspended
                    }
                }
                if (label == 3) {
                    val sessionDao = repository.sessionDao
                    // The session type is the fixed string ANONYMOUS, and both tokens come from
                    // the response.
                    val session = AuthorizationSession(userId, "ANONYMOUS", response.accessToken, response.refreshToken)
                    // Only the response survives to label 4, where it is read back from key2.
                    key2 = response
                    key1 = null
                    key4 = null
                    label = 4
                    if (uv.e_2.K(sessionDao.database as h7.t_2, SessionDaoBlock(5, sessionDao, session), this) === suspended) {
                        return suspended
                    }
                }
                // Reached after the session write, whether directly or on a label 4 resumption.
                return Token(response.accessToken, response.refreshToken)
            }
        }
    }
}
