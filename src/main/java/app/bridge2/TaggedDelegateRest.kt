/*
 * Gathers many unrelated callback interfaces in one class whose constructors each fix a `tag` and
 * a `delegate` once, after which neither changes. Each method casts `delegate` to the single type
 * it needs, so a method works only on an instance built by the matching constructor; any other
 * instance fails with a ClassCastException. Only `accept` branches on `tag`. Several constructors
 * also do setup work while building the delegate: starting a thread, picking an implementation by
 * SDK level, or filling a map.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")
package app.bridge2

import app.tasks.d1_2
import app.animation.k1_2
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.text.TextUtils
import android.util.LongSparseArray
import android.view.View
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.work.impl.WorkDatabase
import app.api.BarcodeRecognitionApi
import app.api.IngredientApi
import app.data.AuthorizationSessionDao
import app.data.BrandDao
import app.serialization.BarcodeRecognitionRequest
import app.delegate2.l_2
import app.sync.c1_2
import app.sync.m4_2
import app.sync.p1_2
import app.sync.r2_2
import app.sync.v0_2
import app.sync.v4_2
import b50.p_2
import c0.g1_2
import app.holder2.n_2
import com.cyridex.cosmetics.presentation.MainActivity
import com.amplitude.android.Configuration
import com.google.android.gms.common.api.internal.v_2
import com.google.android.gms.common.internal.e_2
import com.google.android.gms.internal.base.zac
import com.google.android.gms.internal.firebase_auth_api.zzg
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import app.data.h3_2
import app.data.z1_2
import f0.j_2
import f0.k_2
import g7.l0_2
import g7.t_2
import g7.u_2
import app.settings.codec.g_2
import app.settings.codec.y
import java.lang.reflect.Type
import k30.h_2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import app.textinput.o_2
import u0.m_2
import g7.u
import g7.r
import g7.o
import g7.g
import g7.a
import app.data.c

/**
 * Several small callbacks merged into one class: [tag] selects the behaviour and
 * [delegate] holds the object that behaviour works on.
 */
class TaggedDelegate : f0.c_2<Any?>, b1.b_2, v4_2, v0_2, g1_2<Any?>, e_2, f0.a_2<Any?, Any?>,
    SuccessContinuation<Any?, List<*>>, l0_2, v_2<Any?, Any?>, je0.e_2<Any?, Any?> {

    /**
     * Set only by the constructors, which use values such as 0, 4, 8, 9, 12, 16–19 and 23–29, or
     * whatever the caller passes. Among the methods shown, only `accept` reads it: 22 takes one
     * branch and every other value takes the second.
     */
    @JvmField
    val tag: Int

    /**
     * The one object every method works on. Each method casts it again on every call rather than
     * keeping a typed copy.
     */
    @JvmField
    val delegate: Any?

    constructor(owner: f70.d_2, first: Int, second: Int) {
        // `first` and `second` are ignored; only `owner` is kept.
        tag = 17
        delegate = owner
    }

    /**
     * Rejects any non-empty origin. A null or empty origin goes on to record an "_err" event with
     * origin "auto", stamped with the current wall-clock time. The bare cast on `recorder.a` keeps
     * no value but still throws if that field has another type.
     */
    override fun a(origin: String?, name: String?, bundle: Bundle?) {
        val recorder = delegate as r2_2
        recorder.a as p1_2
        if (!TextUtils.isEmpty(origin)) {
            throw IllegalStateException("Unexpected call on client side")
        }
        recorder.x("auto", "_err", bundle, true, true, System.currentTimeMillis())
    }

    /**
     * Both branches write into a parcel from `service.zaa()` and send it with code 1. Parcel
     * fields are read back in the order they were written, so the write order must not change.
     */
    override fun accept(t: Any?, u: Any?) {
        when (tag) {
            22 -> {
                val client = t as h30.c_2
                val source = u as TaskCompletionSource<Any?>
                val service = client.service as h30.a_2
                val data = delegate as com.google.android.gms.common.internal.w_2
                val parcel = service.zaa()
                zac.zac(parcel, data)
                service.zad(1, parcel)
                // The tag-22 branch completes `source` with null as soon as the parcel is sent.
                // The other branch leaves `source` open and only hands it to the callback it
                // writes.
                source.setResult(null)
            }
            else -> {
                val client = t as h_2
                val source = u as TaskCompletionSource<Any?>
                val callback = k30.f_2(0, source)
                val service = client.service as k30.e_2
                val request = delegate as k30.a_2
                val parcel = service.zaa()
                // The callback goes into the parcel before the request.
                zac.zad(parcel, callback)
                zac.zac(parcel, request)
                service.zac(1, parcel)
            }
        }
    }

    /**
     * Applies the delegate function to `input` and passes its result through `k_2.c`.
     */
    override fun apply(input: Any?) = k_2.c((delegate as p.a_2<Any?, Any?>).apply_2(input))

    override fun b(
        scope: k1_2,
        initialValue: Float,
        initialVelocity: Float,
        onRemainingDistanceUpdated: (Float) -> Unit,
        continuation: b1.f_2
    ): Any? {
        val result = b1.k_2.a(
            scope,
            initialValue,
            x0.d_2.b(0.0f, initialVelocity, 28),
            delegate as x0.w_2,
            onRemainingDistanceUpdated,
            continuation
        )
        // The suspension marker must go back to the caller unchanged so the coroutine actually
        // suspends; casting it to `b1.a_2` would throw.
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return result as b1.a_2
    }

    /**
     * Subtracts the top of the rect in the layout params' `a` field and the top margin from the
     * view's top. For example, top 100, rect top 8 and margin 12 give 80.
     */
    override fun c(view: View): Int {
        val layoutParams = view.layoutParams as u_2
        return view.top - (view.layoutParams as u_2).a.top - layoutParams.topMargin
    }

    override fun d(): Int = (delegate as t_2).u()

    /**
     * Returns the `g_2` future at once, after registering `l_2(future, 21)` on the call through
     * `B`, so the future is completed later by that registration.
     */
    override fun e(call: y<Any?>): Any? {
        val future = g_2(call)
        call.B(l_2(future, 21))
        return future
    }

    override fun f(value: Any?) {
        (delegate as h5.a_2<Any?>).accept(value)
    }

    /**
     * Calls `owner.b(true)` and then the cache lookup inside one block synchronized on the cache.
     * Code that also locks the cache therefore cannot run between the two steps. A missing entry
     * yields null.
     */
    fun lookup(): e9.g_2? {
        val owner = delegate as c1_2
        val cache = owner.e as e9.e_2
        val entry = synchronized(cache) {
            owner.b(true)
            cache.q((owner.c as e9.b_2).a)
        }
        if (entry != null) {
            return e9.g_2(entry)
        }
        return null
    }

    override fun h(packageName: String?, status: Int, error: Throwable?, body: ByteArray?, headers: Map<*, *>?) {
        (delegate as m4_2).J(packageName, status, error, body, headers)
    }

    override fun i(): Type = delegate as Type

    override fun j(): Int {
        val layoutManager = delegate as t_2
        return layoutManager.g - layoutManager.r()
    }

    override fun k(index: Int): View? = (delegate as t_2).o(index)

    /**
     * Mirrors `c` downward by adding the bottom rect value and the bottom margin. For example,
     * bottom 300, rect bottom 8 and margin 12 give 320.
     */
    override fun l(view: View): Int {
        val layoutParams = view.layoutParams as u_2
        return view.bottom + (view.layoutParams as u_2).a.bottom + layoutParams.bottomMargin
    }

    /**
     * Runs the same `h3_2(...).c()` step twice with the same configuration values and logger. The
     * first run uses the storage from `amplitude.e()` and the second uses the storage in
     * `amplitude.j`, in that order.
     */
    suspend fun migrateStorage() {
        val amplitude = delegate as e10.d_2
        val configuration = amplitude.a as Configuration
        val logger = amplitude.l
        val storage = amplitude.e()
        val destination = l10.c_2(configuration.b, configuration.a, logger, storage.c, amplitude.o)
        h3_2(destination, storage, logger).c()
        val current = delegate as e10.d_2
        val identifyInterceptStorage = current.j
        val identifyDestination =
            l10.c_2(configuration.b, configuration.a, logger, identifyInterceptStorage.c, current.o)
        h3_2(identifyDestination, identifyInterceptStorage, logger).c()
    }

    fun findClass(request: fb0.n_2): n_2? {
        val classId = request.a
        val packageFqName = classId.g()
        val relativeName = classId.h().b()
        // Nested classes are separated by '$' in binary class names.
        val binaryName = relativeName.replace('.', '$')
        // For package "com.example" and relative name "Outer.Inner" the result is
        // "com.example.Outer$Inner". When `packageFqName.d()` is true the package prefix is left
        // out, giving "Outer$Inner".
        val className = if (!packageFqName.d()) packageFqName.b() + "." + binaryName else binaryName
        // If the class loader finds nothing, the method returns null.
        val loaded = uv.e_2.m0(delegate as ClassLoader, className)
        if (loaded != null) {
            return n_2(loaded)
        }
        return null
    }

    /**
     * The numeric id is sent as a string, after `key`.
     */
    suspend fun loadIngredient(id: Int, key: String) =
        (delegate as IngredientApi).getIngredient(key, id.toString())

    /**
     * Only logs the error; nothing is rethrown or passed on.
     */
    override fun onError(throwable: Throwable) {
        a0.e_2.D("ObserverToConsumerAdapter", "Unexpected error in Observable", throwable)
    }

    override fun onFailure(throwable: Throwable) {
        (delegate as d1_2).close()
    }

    override fun onSuccess(result: Any?) {
        result as Void?
    }

    /**
     * Turns each pointer of `event` into a change that carries its earlier time, position and
     * pressed state. That earlier state is read from the map the delegate keeps between events,
     * and the map is then updated for the next event.
     */
    fun produce(event: z1_2, coordinates: i3.u_2): a0.d_2 {
        val previous = delegate as m_2
        val pointers = event.b as List<*>
        val changes = m_2(pointers.size)
        val size = pointers.size
        for (index in 0 until size) {
            val data = pointers[index] as b3.w_2
            val id = data.a
            val old = previous.c(id) as b3.v_2?
            val previousTime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer with no stored entry is new, so its own time and position serve as the
            // previous ones and it counts as previously up. For example, new pointer 3 at time 100
            // gets previous time 100 and previousDown false.
            if (old == null) {
                previousTime = data.b
                previousPosition = data.d
                previousDown = false
            } else {
                previousTime = old.a
                previousDown = old.c
                // A stored position goes through `coordinates.B` before use, whereas the
                // first-seen case takes `data.d` as it is.
                previousPosition = coordinates.B(old.b)
            }
            val changeId = data.a
            changes.h(
                b3.u_2(
                    changeId, data.b, data.d, data.e, data.f, previousTime, previousPosition,
                    previousDown, data.g, data.i, data.j, data.k
                ),
                changeId
            )
            // Pointers still down are remembered for the next event; released ones are dropped.
            val down = data.e
            if (down) {
                previous.h(b3.v_2(data.b, data.c, down), id)
            } else {
                previous.i(id)
            }
        }
        return a0.d_2(changes, event)
    }

    suspend fun recognizeBarcode(request: BarcodeRecognitionRequest) =
        (delegate as BarcodeRecognitionApi).recognize(request)

    /**
     * Returns an already-completed task holding `result`; a result that isn't a List throws
     * instead.
     */
    override fun then(result: Any?): Task<List<*>> {
        delegate as f70.d_2
        return Tasks.forResult(result as List<*>)
    }

    constructor(delegate: Any?, tag: Int) {
        this.tag = tag
        this.delegate = delegate
    }

    /**
     * `api` is not kept; only the request is stored.
     */
    constructor(api: k30.g_2, request: k30.a_2) {
        tag = 29
        delegate = request
    }

    /**
     * HashMap.put replaces an existing value, so when two entries share a key, the one that comes
     * later in the set's iteration order wins.
     */
    constructor(entries: Set<*>) {
        tag = 0
        delegate = HashMap<Any?, Any?>()
        // Each entry's value is written under its own key. An empty set leaves the map empty.
        for (entry in entries as Set<RegistryEntry>) {
            val map = delegate as HashMap<Any?, Any?>
            map.put(entry.key, entry.value)
        }
    }

    constructor(authorizationSessionDao: AuthorizationSessionDao) {
        tag = 12
        delegate = authorizationSessionDao
    }

    constructor(amplitude: e10.d_2) {
        tag = 26
        delegate = amplitude
    }

    constructor(ingredientApi: IngredientApi) {
        tag = 18
        delegate = ingredientApi
    }

    constructor(barcodeRecognitionApi: BarcodeRecognitionApi) {
        tag = 25
        delegate = barcodeRecognitionApi
    }

    constructor(classLoader: ClassLoader) {
        tag = 9
        delegate = classLoader
    }

    constructor(workDatabase: WorkDatabase) {
        tag = 27
        delegate = workDatabase
    }

    /**
     * Tag 4 stores `m_2(null)` and tag 19 an empty LongSparseArray. Every other tag gets a
     * main-looper Handler created with Handler.createAsync, whose messages are not held back by
     * synchronization barriers.
     */
    constructor(tag: Int) {
        this.tag = tag
        delegate = when (tag) {
            4 -> m_2(null)
            19 -> LongSparseArray<Any?>()
            else -> Handler.createAsync(Looper.getMainLooper())
        }
    }

    constructor(quirks: c0.p1_2) {
        tag = 23
        delegate = quirks.c(IncorrectJpegMetadataQuirk::class.java)
    }

    /**
     * From API 31 the `f5.h_2` implementation is used, otherwise `o_2`. Either way `t0()` runs
     * before the object is stored.
     */
    constructor(activity: MainActivity) {
        tag = 16
        val impl: o_2 = if (Build.VERSION.SDK_INT >= 31) {
            f5.h_2(activity)
        } else {
            o_2(activity)
        }
        impl.t0()
        delegate = impl
    }

    constructor(view: View) {
        tag = 24
        // From API 30 the `i5.n_2` controller is used with its `c` set to the view; earlier levels
        // use `l_2(view, 17)`.
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = i5.n_2(view, 17)
            controller.c = view
            delegate = controller
        } else {
            delegate = l_2(view, 17)
        }
    }

    constructor(appInstance: s40.g_2) {
        tag = 8
        appInstance.a()
        val context = appInstance.a
        val refresher = b50.h_2()
        b50.h_2.e.e("Initializing TokenRefresher")
        val thread = HandlerThread("TokenRefresher", 10)
        // The thread must be started before `looper` is read, because HandlerThread.getLooper
        // returns null for a thread that isn't alive.
        thread.start()
        val looper = thread.looper
        refresher.c = zzg(looper)
        appInstance.a()
        val name = appInstance.b
        refresher.d = j_2(refresher, name)
        delegate = refresher
        // The Application is passed to `d_2.b` before the `p_2(this, 0)` listener is registered
        // through `d_2.e`.
        com.google.android.gms.common.api.internal.d_2.b(context.applicationContext as Application)
        com.google.android.gms.common.api.internal.d_2.e.a(p_2(this, 0))
    }
}
