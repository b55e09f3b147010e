/*
 * Dispatches one suspend entry point to one of thirty branches picked by the stored index. Each
 * branch first casts the stored subject to the type that branch expects, so an index paired with
 * the wrong subject fails with ClassCastException before any work is done. The branches then
 * trigger work on that subject, such as flushing, notifying session trackers, posting jobs to a
 * dispatcher, building styled label text or completing a worker's future. The scope argument is
 * never read. Case 23 loops without exit, and case 0's catch path yields the let expression's
 * value instead of Unit.
 */
package app.tasks4

import app.tasks2.a3_2
import app.tasks2.b4_2
import app.tasks2.f0_2
import app.tasks2.s3_2
import app.tasks2.t1
import android.widget.Magnifier
import androidx.work.CoroutineWorker
import app.sync.t2_2
import b6.v_2
import app.imageloader.j_2
import app.util3.e0_2
import fd0.g0_2
import app.util4.i0_2
import app.coroutines.w0_2
import java.io.FileNotFoundException
import java.util.Objects
import kotlin.coroutines.coroutineContext
import kotlin.random.Random
import app.community6.a0_2
import app.tasks4.b_2
import app.tasks4.f_2
import app.tasks4.g_2
import r60.y
import app.dispatch4.m2_2
import app.dispatch4.t5_2
import app.community7.k_2
import app.actions5.q_2
import app.actions5.State
import u10.l_2
import app.coroutines4.h_2
import app.scan.n_2
import app.chat.events.o_2
import app.ui.compose6.j2_2
import y0.p0_2
import y0.s_2
import product3.r_2

// Runs one of several suspend blocks, chosen by caseIndex, on the given subject.
class SuspendTask(
    private val subject: Any?,
    private val caseIndex: Int,
) : suspend (g0_2) -> Any? {

    override suspend fun invoke(scope: g0_2): Any? {
        return when (caseIndex) {
            0 -> {
                val client = (subject as b_2).a
                try {
                    // Only FileNotFoundException from fetching storage or from its e() call is
                    // caught and turned into a warning; every other exception propagates to the
                    // caller.
                    val storage = client.e()
                    storage.e()
                    Unit
                } catch (exception: FileNotFoundException) {
                    // When the exception has no message nothing is logged and this branch returns
                    // null rather than Unit.
                    exception.message?.let { client.l.warn("Event storage file not found: $it") }
                }
            }
            1 -> {
                val subject = subject  as y
                subject.d.b(aw.h_2(subject, 17))
                Unit
            }
            2 -> {
                // The map is fetched once, and the loop runs once per value, so an empty map means
                // no tracker is notified and nothing is logged.
                val value = s60.c_2.b()
                val subject = subject as String
                for (notifier in value.values) {
                    val sessionDetails = s60.e_2(subject)
                    val message = "App Quality Sessions session changed: $sessionDetails"
                    // The detail message is only written when debug logging is enabled for that
                    // tag.
                    if (android.util.Log.isLoggable("FirebaseCrashlytics", android.util.Log.DEBUG)) {
                        android.util.Log.d("FirebaseCrashlytics", message, null)
                    }
                    val clientNotifier = notifier as i50.h_2
                    val sessionTracker = clientNotifier.b
                    // Locking the tracker makes the compare-and-update of c atomic against other
                    // code that synchronizes on the same tracker. For example, with c = "A", a new
                    // subject "A" skips g_2.a, while "B" calls it once and then stores "B".
                    synchronized(sessionTracker) {
                        if (!Objects.equals(sessionTracker.c, subject)) {
                            i50.g_2.a(sessionTracker.a, sessionTracker.b, subject)
                            sessionTracker.c = subject
                        }
                    }
                    val clientName = s60.d_2.CRASHLYTICS
                    // Unlike the detail message above, this line is logged on every pass whatever
                    // the log level.
                    android.util.Log.d("SessionLifecycleClient", "Notified $clientName of new session $subject")
                }
                Unit
            }
            3 -> {
                val service = (subject  as ro.c_2).c
                // Throws ClassCastException if service.c holds anything other than an a3_2.
                val playbackService = service.c as a3_2
                playbackService.s(true)
                service.l(false)
                Unit
            }
            4 -> {
                val subject = subject  as t5_2
                // Each run creates a new i0_2 starting at 0 and hands it with the subject into the
                // job passed to the dispatcher.
                val value = i0_2(0)
                val dispatcher = subject.f0
                dispatcher.a().b(b4_2(15, value, subject))
                Unit
            }
            5 -> {
                val subject = subject  as s10.f_2
                val hasStarted = subject.f
                // compareAndSet acts as a single-entry guard: if another run already set the flag,
                // this run returns at once without calling c().
                if (!hasStarted.compareAndSet(false, true)) return Unit

                try {
                    val suspendable = subject.d
                    // The flag stays set during this call and during c(), so overlapping runs are
                    // rejected for that whole span.
                    e0_2.q(suspendable.n)
                    subject.c()
                } finally {
                    // The flag is cleared once c() has returned or thrown.
                    hasStarted.getAndSet(false)
                }
                Unit
            }
            6 -> {
                val subject = subject  as k_2
                // Logged-in users go straight to k_2.n; otherwise h is set before q_2 is sent
                // through d.
                if ((subject.j() as State).user.isLoggedIn) {
                    k_2.n(subject)
                } else {
                    subject.h = true
                    subject.d(q_2)
                }
                Unit
            }
            7 -> {
                val subject = subject  as sw.c_2
                val useCase = subject.c
                // A fresh random id is drawn on every run and combined with the view model's
                // params.
                val randomId = Random.nextInt()
                val viewModel = subject.j() as tw.k_2
                val params = viewModel.a
                a20.a_2.I(useCase.h, null, null, sx.e_2(useCase, fe.a_2(randomId, params), null, 13), 3)
                subject.d(tw.i)
                Unit
            }
            8 -> {
                val factory = subject as t10.a_2
                val identifyInterceptor = factory.e
                // The interceptor's c() runs before the FLUSH message is queued.
                identifyInterceptor.c()

                val pipeline = factory.d
                val outgoingChannel = pipeline.b
                // Queues a FLUSH message with a null payload on the pipeline's outgoing channel.
                outgoingChannel.h(f_2(g_2.FLUSH, null))
                Unit
            }
            9 -> {
                val subject = subject  as tr.b_2
                val component = subject.d
                val uid = subject.c
                val manager = component as a3_2

                // A null result from R falls back to an empty list below.
                val favorites = a20.a_2.R(
                    manager.a,
                    t1(manager, uid, null, 6)
                ) as r_2?

                val items = if (favorites != null) {
                    favorites.b.sortedWith(t2_2(17))
                } else {
                    emptyList()
                }
                // If any item is ANALYZING, the whole list is dropped and no labels are produced;
                // otherwise every item is kept.
                val filteredItems = if (items.any { m2_2.L(it) == te.b_2.ANALYZING }) {
                    emptyList()
                } else {
                    items
                }

                val spannedLabels = filteredItems.map {
                    // Every item except the last gets a ", " suffix, so [a, b, c] yields "a, ",
                    // "b, " and "c".
                    val isLast = it == filteredItems.last()
                    val status = m2_2.L(it)
                    // The color is chosen by status ordinal 0 to 4, with ordinal 3 taking
                    // jj.a_2.h; any other ordinal throws NoWhenBranchMatchedException.
                    val textColor = when (status.ordinal) {
                        0 -> a0_2.c(4294920548L)
                        1 -> a0_2.c(4294872363L)
                        2 -> a0_2.c(4293968960L)
                        3 -> jj.a_2.h
                        4 -> a0_2.c(4288585632L)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val builder = q3.c_2()
                    // g pushes the style and returns its index; the finally below pops it even if
                    // appending the text throws, so the separator is written unstyled.
                    val styleIndex = builder.g(
                        q3.g0_2(
                        textColor,
                        0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534)
                    )
                    try {
                        builder.c(it.b)
                    } finally {
                        builder.e(styleIndex)
                    }
                    if (!isLast) {
                        builder.c(", ")
                    }
                    builder.h()
                }
                // The per-item built texts are combined by a8.t_2.G and wrapped before being
                // handed to subject.b.
                subject.b(cv.c_2(a8.t_2.G(spannedLabels), 7))
                Unit
            }
            10 -> {
                val subject = subject  as u10.i
                u10.i.b(subject)
                Unit
            }
            11 -> {
                val networkStateEvaluator = subject as l_2
                // The interval is twice h, for example h = 500 gives 1000.
                val backoffIntervalMs = networkStateEvaluator.h * 2
                e0_2.q(backoffIntervalMs)
                // Sending is re-enabled only after e0_2.q has returned.
                networkStateEvaluator.b.k = false
                val logger = networkStateEvaluator.f
                // A null logger skips the debug message.
                logger?.debug("Enable sending requests again.")
                Unit
            }
            12 -> {
                val subject = subject  as uu.c_2
                fb0.h_2.I((subject.d.c as s3_2).c())
                    .b(go.i(go.i(my.c_2(aw.h_2(subject, 20), 25), 10), 10))
                Unit
            }
            13 -> {
                val subject = subject  as v3.c_2
                subject.c()
                Unit
            }
            14 -> {
                val subject = subject  as vm.i

                // Follows the same shape as case 6: proceed via m if the flag is true, otherwise
                // set e and send wm.l_2.
                if ((subject.j() as o_2).d.b) {
                    vm.i.m(subject)
                } else {
                    subject.e = true
                    subject.d(wm.l_2)
                }
                Unit
            }
            15 -> {
                val subject = subject  as h_2
                val apiClient = subject.e
                // j() is called only when subject.c is null.
                if (subject.c == null) apiClient.j()
                a20.a_2.I(apiClient.h, null, null, n_2(apiClient, null, 1), 3)
                subject.d(ww.m_2)
                Unit
            }
            16 -> {
                val subject = subject  as wf.h_2
                val httpListener = subject.b
                // The listener's b() runs first, then d(false), then the optional g, and e is
                // cleared last.
                httpListener.b()
                subject.d.invoke(false)
                subject.g?.invoke()
                subject.e = null
                Unit
            }
            17 -> {
                val subject = subject  as wr.c_2
                wr.c_2.m(subject)
                Unit
            }
            18 -> {
                val subject = subject  as wy.e_2
                val source = subject.a as id.b_2
                fb0.h_2.I(f0_2(source.a.b, 27))
                    .b(j_2(source, 1))
                Unit
            }
            19 -> {
                val subject = subject  as j2_2
                val runner = subject.d
                val block = v_2(subject, null, 5)
                runner.J(
                    1, block,
                )
                Unit
            }
            20 -> {
                val subject = subject  as xy.i
                val repository = subject.g as ab.l_2
                a20.a_2.R(repository.s, ab.a_2(repository, null, 5))
                Unit
            }
            21 -> {
                val subject = subject  as s_2
                // Three separate counters, each starting at 0, go into the job together with the
                // subject.
                val value = i0_2(0)
                val value2 = i0_2(0)
                val value3 = i0_2(0)
                val dispatcher = subject.f0
                dispatcher.a().b(jd0.j_2(value, value2, value3, subject, 2))
                Unit
            }
            22 -> {
                val subject = subject  as y0.y
                e0_2.F(subject, null)
                Unit
            }
            23 -> {
                val subject = subject  as p0_2

                subject.p0?.a()
                // The loop has no break, so this branch ends only when a call inside it throws.
                while (true) {
                    // k0 is read again inside let after the suspending call, so the update is
                    // skipped if it became null meanwhile.
                    if (subject.k0 != null) {
                        w3.a0_2
                            .x(coroutineContext)
                            .B(h2.m_2(y0.j_2.d, 3))
                        // Throws ClassCastException if it.a is not a platform Magnifier.
                        subject.k0?.let { (it.a as Magnifier).update() }
                    }
                    subject.p0?.a()
                }
                Unit
            }
            24 -> {
                val subject = subject  as yd.c_2
                fb0.h_2.I(subject.a.f as id0.i)
                    .b(w0_2(
                        aw.h_2(
                            subject,
                            25
                        ),
                        x6.e_2(2, null, 3),
                        0
                    ))
                Unit
            }
            25 -> {
                val subject = subject  as yl.c_2
                val tracker = subject.c
                tracker.b()
                Unit
            }
            26 -> {
                val subject = subject  as yq.e_2
                yq.e_2.a(subject)
                subject.d(true)
                Unit
            }
            27 -> {
                val worker = subject as CoroutineWorker
                // The future is read before doWork so that either outcome can be delivered to it.
                val future = worker.future
                try {
                    // Any Throwable, including a ClassCastException from this cast or a
                    // CancellationException, goes to future.j instead of propagating.
                    val result = worker.doWork()
                    future.i(result as z7.p_2)
                } catch (e: Throwable) {
                    future.j(e)
                }
                Unit
            }
            28 -> {
                val subject = subject  as za.f_2
                a.a_2.J(subject.a)
                    .b(
                        vw.f_2(
                            vw.f_2(
                                vw.f_2(
                                    aw.h_2(subject,27),
                                    13),
                                    12
                            ),
                            11
                        ))
                Unit
            }
            else -> {
                val subject = subject as zc.d_2

                // e0() is called before e is cleared.
                subject.b.e0()

                subject.e = null
                Unit
            }
        }
    }
}
