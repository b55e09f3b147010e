/*
 * A multi-role holder in which kind, set by each constructor, picks the branch that onFailure,
 * onSuccess and toString take, while the other methods cast first and second to what their own
 * constructor stored. K, N, X and Y step through a BreakIterator over the text in first and skip
 * boundaries that touch whitespace. addAnnotation collects annotations by class into second, and
 * build freezes them with the name in first. then is a task continuation that turns a reCAPTCHA
 * site-key lookup into a RecaptchaTasksClient task cached per tenant.
 */
package app.data

// The members of DataHolder's other roles (R8 merged them into it: SDK, camera, crash-reporting, reflection and
// repository internals), moved here verbatim so that DataHolder builds as the OnSkinDatabase DAO; out of the build.

import android.app.Application
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.text.TextUtils
import android.util.Log
import android.util.SparseIntArray
import com.google.android.gms.common.internal.n0_2
import com.google.android.gms.internal.firebase_auth_api.zzag
import com.google.android.gms.internal.firebase_auth_api.zzagm
import com.google.android.gms.internal.firebase_auth_api.zzx
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaTasksClient
import app.data.e2_2
import app.data.j_2
import app.data.y0_2
import java.io.File
import java.text.BreakIterator
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger
import a0.a

// Shared holder whose behaviour is selected by [kind].
class DataHolderRest : f0.c_2<Any?>, Continuation<Any?, Any?>, s3.c_2 {
    val kind: Int
    val first: Any?
    var second: Any?

    constructor(kind: Int, second: Any?, first: Any?) : super() {
        this.kind = kind
        this.second = second
        this.first = first
    }

    constructor(kind: Int, first: Any?, second: Any?, flag: Boolean) : super() {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(kind: Int) : super() {
        this.kind = kind
        // Any kind other than 6 or 14 gets the SparseIntArray form.
        when (kind) {
            6 -> {
                first = AtomicInteger()
                second = AtomicInteger()
            }

            14 -> {
                // The flow starts at count Int.MIN_VALUE, so the first increment pairs its data
                // with Int.MIN_VALUE + 1.
                val flow = id0.w1_2.a(Pair(Int.MIN_VALUE, null))
                first = flow
                second = wd.r_2(flow, 1)
            }

            else -> {
                val availability = f30.e_2.d
                first = SparseIntArray()
                second = availability
            }
        }
    }

    constructor(dao: AppDao, dataStore: rc.e_2<*>) : super() {
        kind = 7
        first = dao
        second = dataStore
    }

    /**
     * second holds the state built from initialValue; getValue2 reads its value back.
     */
    constructor(owner: h3.e0_2, initialValue: f3.h0_2) : super() {
        kind = 5
        first = owner
        second = x1.u_2.z(initialValue, x1.p0_2.f)
    }

    constructor(session: CameraCaptureSession, callback: lx.k_2) : super() {
        kind = 12
        first = session
        second = callback
    }

    constructor(source: c60.b_2) : super() {
        kind = 9
        // A synchronized map, so calls from different threads see consistent entries.
        second = Collections.synchronizedMap(HashMap<Any?, Any?>())
        first = source
    }

    /**
     * second stays null until the first addAnnotation, and build treats that as no annotations.
     */
    constructor(name: String) : super() {
        kind = 13
        second = null
        first = name
    }

    constructor(file: File) : super() {
        kind = 1
        first = file
        second = a0.g1_2(1)
    }

    /**
     * Returns the next boundary after i that starts a non-space character, or -1 when there is
     * none or it is the text's end. With boundaries 0, 2, 4 and 6 in "ab  cd", K(0) skips 2 (a
     * space) and returns 4.
     */
    override fun K(i: Int): Int {
        @Suppress("NAME_SHADOWING") var i = i
        val charSequence = first as CharSequence
        while (true) {
            (second as m.t_2).b(i)
            val following =
                ((second as m.t_2).`e` as BreakIterator).following(i)
            i = following
            if (following == -1 || following == charSequence.length) {
                return -1
            }
            if (!Character.isWhitespace(charSequence[following])) {
                return following
            }
        }
    }

    /**
     * Returns the nearest earlier boundary whose preceding character is not a space, i.e. a word
     * end; reaching 0 gives -1. With the same boundaries, N(6) skips 4 (a space before it) and
     * returns 2.
     */
    override fun N(i: Int): Int {
        @Suppress("NAME_SHADOWING") var i = i
        while (true) {
            (second as m.t_2).b(i)
            val preceding =
                ((second as m.t_2).`e` as BreakIterator).preceding(i)
            i = preceding
            if (preceding == -1 || preceding == 0) {
                return -1
            }
            if (!Character.isWhitespace((first as CharSequence).get(preceding - 1))) {
                return preceding
            }
        }
    }

    /**
     * Unlike N, this tests the character at the boundary and may return 0. In "ab  cd", X(6)
     * returns 4, where 'c' starts.
     */
    override fun X(i: Int): Int {
        @Suppress("NAME_SHADOWING") var i = i
        while (true) {
            (second as m.t_2).b(i)
            val preceding =
                ((second as m.t_2).`e` as BreakIterator).preceding(i)
            i = preceding
            if (preceding == -1) {
                return -1
            }
            if (!Character.isWhitespace((first as CharSequence).get(preceding))) {
                return preceding
            }
        }
    }

    /**
     * Unlike K, this tests the character before the boundary and may return the text length. In
     * "ab  cd", Y(2) skips 4 and returns 6.
     */
    override fun Y(i: Int): Int {
        @Suppress("NAME_SHADOWING") var i = i
        while (true) {
            (second as m.t_2).b(i)
            val following =
                ((second as m.t_2).`e` as BreakIterator).following(i)
            i = following
            if (following == -1) {
                return -1
            }
            if (!Character.isWhitespace((first as CharSequence).get(following - 1))) {
                return following
            }
        }
    }
    fun build(): v50.c_2 {
        @Suppress("UNCHECKED_CAST")
        val map: Map<Class<*>, Any> = if (null == second) {
            Collections.emptyMap()
        } else {
            Collections.unmodifiableMap(
                HashMap(
                    second as HashMap<Class<*>, Any>
                )
            )
        }
        return v50.c_2(first as String?, map)
    }

    fun getValue2(): f3.h0_2 {
        val state = second as x1.b1_2<*>
        return state.value as f3.h0_2
    }

    /**
     * Pairs the data with the current count plus one: (5, old) becomes (6, data). A count at
     * Int.MAX_VALUE wraps to Int.MIN_VALUE.
     */
    fun increment(data: Any) {
        @Suppress("UNCHECKED_CAST")
        val flow = first as id0.v1_2<Any?>
        val pair = Pair(((flow.value as Pair<*, *>).first as Number).toInt() + 1, data)
        flow.n(null, pair)
    }

    fun addAnnotation(annotation: Annotation) {
        if (second == null) {
            second = HashMap<Class<*>, Any>()
        }
        // Keyed by annotation class, so a later annotation of the same class replaces the earlier
        // one.
        @Suppress("UNCHECKED_CAST")
        (second as HashMap<Class<*>, Any>)[annotation.annotationClass.java] =
            annotation
    }

    override fun onFailure(th: Throwable) {
        when (kind) {
            2 -> {
                na0.h0_2.i()
                val request = first as b0.p_2?
                val node = second as e2_2
                // Acts only if the request in first is still the node's current b. Otherwise a
                // newer request has taken its place, and nothing is cleared.
                if (request === node.b as b0.p_2?) {
                    a0.e_2.h0(
                        "CaptureNode",
                        "request aborted, id=" + (node.b as b0.p_2).a
                    )
                    val pending = node.f as j_2?
                    if (pending != null) {
                        pending.b = null
                    }
                    node.b = null
                }
            }

            else -> throw IllegalStateException(
                "SurfaceReleaseFuture did not complete nicely.",
                th
            )
        }
    }

    /**
     * Kind 2 ignores success. Every other kind releases the SurfaceTexture in first and clears the
     * view's j.
     */
    override fun onSuccess(obj: Any?) {
        when (kind) {
            2 -> {}
            else -> {
                fb0.h_2.A("Unexpected result from SurfaceRequest. Surface was provided twice.", (obj as a0.k_2).a != 3)
                a0.e_2.B(
                    "TextureViewImpl",
                    "SurfaceTexture about to manually be destroyed"
                )
                val surfaceTexture = first as SurfaceTexture
                surfaceTexture.release()
                val textureView = (second as q0.t_2).a
                if (textureView.j != null) {
                    textureView.j = null
                }
            }
        }
    }

    /**
     * A failed lookup becomes a failed Task carrying the exception's message; both the exception
     * and its message must be non-null here.
     */
    override fun then(task: Task<Any?>): Any? {
        if (!task.isSuccessful) {
            val exception = task.exception
            n0_2.j(exception)
            val message = exception!!.message
            n0_2.j(message)
            return Tasks.forException<Any?>(b50.o_2(message!!))
        }
        val result = task.result as zzagm
        val siteKeyPath: String = result.zza()
        if (zzag.zzc(siteKeyPath)) {
            val message = l1.o0_2.m("No Recaptcha Enterprise siteKey configured for tenant/project ", first as String?)
            return Tasks.forException<Any?>(b50.o_2(message))
        }
        // The path must split on '/' into exactly four parts, and the key is the last one:
        // "a/b/c/d" gives "d", while "a/b/c/d/e" or "a/b/d" fails with the invalid-format message.
        val split: List<String> =
            zzx.zza('/').zza(siteKeyPath as CharSequence)
        var siteKey: String? = null
        if (split.size == 4) {
            siteKey = split[3]
        }
        if (TextUtils.isEmpty(siteKey)) {
            val message = l1.o0_2.m("Invalid siteKey format ", siteKeyPath)
            return Tasks.forException<Any?>(Exception(message))
        }
        // 4 is Log.INFO, so the success line is written only when that tag logs at info level.
        if (Log.isLoggable("RecaptchaHandler", 4)) {
            Log.i(
                "RecaptchaHandler",
                "Successfully obtained site key for tenant " + (first as String?)
            )
        }
        val firebaseApp = (second as t.d1_2).d as s40.g_2
        firebaseApp.a()
        val application = firebaseApp.a as Application
        val tasksClient: Task<RecaptchaTasksClient> =
            Recaptcha.getTasksClient(application, siteKey!!)
        val holder = second as t.d1_2
        val tenant: String? = first as String?
        synchronized(holder.a) {
            holder.c = result
            @Suppress("UNCHECKED_CAST")
            (holder.b as HashMap<String?, Any?>)[tenant] = tasksClient
            return tasksClient
        }
    }

    override fun toString(): String {
        when (kind) {
            // Only kind 1 has this text; the resolver, collection, values and stream parts always
            // print as null.
            1 -> return "OutputFileOptions{mFile=" + (first as File?) + ", mContentResolver=" + null + ", mSaveCollection=" + null + ", mContentValues=" + null + ", mOutputStream=" + null + ", mMetadata=" + (second as a0.g1_2?) + "}"
        }
        return super.toString()
    }
}
