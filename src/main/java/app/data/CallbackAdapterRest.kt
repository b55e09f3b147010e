/*
 * One class plays several unrelated roles, chosen by what its constructor is given: image reader
 * wrapping, HTTP call adaptation, future, task and billing callbacks, SQL argument binding,
 * class-name resolution over string and name pools, and rebuilding a stored user from JSON. Its
 * two untyped fields, source and extra, hold whatever objects the chosen role needs. Each method
 * casts them to its own role's types, so a method only works on an instance built with the
 * matching pair. The image methods forward to the reader delegate in source and pass acquired
 * images through wrapProxy, which reads and then clears the capture stage in extra.
 */
package app.data

// The members of CallbackAdapter's other roles (R8 merged them into it: SDK, camera, crash-reporting, reflection and
// repository internals), moved here verbatim so that CallbackAdapter builds as the OnSkinDatabase DAO; out of the build.

import android.os.Looper
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Log
import android.util.Pair
import android.util.Size
import android.view.Surface
import androidx.lifecycle.z_2
import apps.AppRegistry
import authuser.StoredUser
import authuser.UserInfoEntry
import authuser.UserMetadataEntry
import billing.BillingClientCore
import billing.BillingOutcome
import billing.BillingResults
import billing.BillingStateListener
import camera.CaptureTags
import camera.ImageAvailableListener
import camera.ImageReaderSource
import capture.CaptureStage
import com.google.android.gms.common.internal.n0_2
import com.google.android.gms.internal.firebase_auth_api.zzagl
import com.google.android.gms.internal.firebase_auth_api.zzzh
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzp
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import concurrent.FutureCompleter
import concurrent.PendingFuture
import dbsupport.QueryUtils
import diagnostics.LogTag
import dispatch.ResultRunnable
import futures.FutureListener
import http.ExecutorCall
import http.HttpCall
import http.ResponseAdapter
import image.AbortException
import image.FrameImage
import image.ImageReaderDelegate
import image.ListenerRelay
import image.TaggedFrame
import info.ImageInfoHolder
import meta.FrameMetadata
import metadata.NameSource
import mfa.PasskeyEntry
import mfa.PhoneFactor
import mfa.TotpFactor
import org.json.JSONException
import org.json.JSONObject
import proto.NameEntry
import proto.NamePool
import proto.StringPool
import registry.TaskRegistry
import sqlite.BindableQuery
import sqlite.ProgramStatement
import util.Support
import work.CompletionHook
import work.ProgressHolder
import java.lang.reflect.Type
import java.util.LinkedList
import java.util.Objects
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.Executor

class CallbackAdapterRest : FutureListener<Void?>, ImageReaderSource, ResponseAdapter<Any?, Any>,
    OnCompleteListener<Any?>, BindableQuery, NameSource, CompletionHook, BillingStateListener {

    /**
     * The first role object, for example the image reader delegate, query string, string pool,
     * response Type, future completer, task registry or the target that billing results are
     * reported to.
     */
    @JvmField
    var source: Any? = null

    /**
     * The second role object, for example bind arguments, executor, capture stage, name pool,
     * progress holder, pending future, task completion, billing client or log tag; wrapProxy sets
     * it to null after use.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Both objects are stored unchecked; a mismatched pair only shows up as a ClassCastException
     * when a role method casts them.
     */
    constructor(source: Any?, extra: Any?) {
        this.source = source
        this.extra = extra
    }

    override fun getHeight(): Int {
        return (source as ImageReaderDelegate).getHeight()
    }

    /**
     * Sends a single Unit through the channel held in source.
     */
    override fun applyPending() {
        (source as SignalChannel).send(Unit)
    }

    override fun getWidth(): Int {
        return (source as ImageReaderDelegate).getWidth()
    }

    override fun close() {
        (source as ImageReaderDelegate).close()
    }

    override fun bindTo(statement: ProgramStatement) {
        // Binds the arguments held in extra; an instance built by the single-string query
        // constructor holds null here.
        QueryUtils.bindArgs(statement, extra as Array<Any?>?)
    }

    override fun adapt(call: HttpCall<Any?>): Any {
        // A null executor returns the call unchanged; otherwise the call is wrapped in an
        // ExecutorCall together with that executor.
        val executor = extra as Executor?
        if (executor == null) {
            return call
        }
        return ExecutorCall(executor, call)
    }

    override fun acquireLatestImage(): FrameImage? {
        // Every acquired image goes through wrapProxy, so a null from the reader stays null.
        return wrapProxy((source as ImageReaderDelegate).acquireLatestImage())
    }

    override fun getImageFormat(): Int {
        return (source as ImageReaderDelegate).getImageFormat()
    }

    override fun getString(index: Int): String {
        // Reads the pool value at that position and casts it to String.
        return (source as StringPool).values.get(index) as String
    }

    override fun getSurface(): Surface? {
        return (source as ImageReaderDelegate).getSurface()
    }

    override fun clearOnImageAvailableListener() {
        (source as ImageReaderDelegate).clearOnImageAvailableListener()
    }

    override fun responseType(): Type {
        return source as Type
    }

    override fun markDone() {
        (extra as ProgressHolder).readyState.post(true)
    }

    override fun getQualifiedClassName(index: Int): String {
        // Package segments are joined with / and class segments with ., then the two are joined by
        // /; packages [a, b] with classes [Outer, Inner] give a/b/Outer.Inner, and with no package
        // segments the result is just Outer.Inner.
        val path = resolveFieldPath(index)
        val packageParts = path.first
        val className = path.second.joinToString(".")
        if (packageParts.isEmpty()) {
            return className
        }
        return packageParts.joinToString("/") + "/" + className
    }

    override fun isLocalClassName(index: Int): Boolean {
        // True when any entry on the parent chain has the local-class ordinal.
        return resolveFieldPath(index).third
    }

    override fun setOnImageAvailableListener(listener: ImageAvailableListener, executor: Executor) {
        (source as ImageReaderDelegate).setOnImageAvailableListener(ListenerRelay(3, this, listener), executor)
    }

    override fun getMaxImages(): Int {
        return (source as ImageReaderDelegate).getMaxImages()
    }

    override fun acquireNextImage(): FrameImage? {
        return wrapProxy((source as ImageReaderDelegate).acquireNextImage())
    }

    override fun onBillingServiceDisconnected() {
        zzc.zzm("BillingClient", "Reconnection attempt failed.")
        // A throw while reporting the failure is only logged, so the listener step below still
        // runs.
        try {
            (source as zzp).zzb(BillingResults.connectionFailed)
        } catch (e: Throwable) {
            zzc.zzo("BillingClient", "Exception setting completer.", e)
        }
        val client = extra as BillingClientCore
        if (client.listener != null) {
            val task = z_2(this, 26)
            // The task runs at once when the current thread is on the main looper and is otherwise
            // posted to the client's handler; when the client has no listener, this step is
            // skipped.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                task.run()
            } else {
                client.handler.post(task)
            }
        }
    }

    override fun onBillingSetupFinished(result: BillingOutcome) {
        zzc.zzm("BillingClient", "Reconnection finished with result: " + result.responseCode)
        // Same order as the disconnect path, but the actual setup result is reported and handed to
        // the listener task.
        try {
            (source as zzp).zzb(result)
        } catch (e: Throwable) {
            zzc.zzo("BillingClient", "Exception setting completer.", e)
        }
        val client = extra as BillingClientCore
        if (client.listener != null) {
            val task = ResultRunnable(22, this, result)
            if (Looper.myLooper() == Looper.getMainLooper()) {
                task.run()
            } else {
                client.handler.post(task)
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        val registry = source as TaskRegistry
        val completion = extra as TaskCompletionSource<*>
        // The completion source leaves the registry's pending collection under the registry's
        // lock, whatever the task's outcome; the task argument is not read.
        synchronized(registry.lock) {
            registry.pending.remove(completion)
        }
    }

    override fun onFailure(e: Throwable) {
        // An abort cancels the pending future in extra without interrupting it; any other failure
        // completes the completer in source with null, exactly as onSuccess does.
        if (e is AbortException) {
            Support.expect(null, (extra as PendingFuture).cancel(false))
            return
        }
        Support.expect(null, (source as FutureCompleter).complete(null))
    }

    override fun onSuccess(result: Void?) {
        Support.expect(null, (source as FutureCompleter).complete(null))
    }

    /**
     * A null image passes through. With a capture stage in extra, the frame gets a one-entry tag
     * map of the stage's tagKey and its first tag value, so tagValues must not be empty. Because
     * extra is then cleared, only the first frame is tagged and every later frame gets
     * CaptureTags.EMPTY. The frame also carries the image size and the image's timestamp.
     */
    fun wrapProxy(image: FrameImage?): TaggedFrame? {
        if (image == null) {
            return null
        }
        val tags: CaptureTags
        val stage = extra as CaptureStage?
        if (stage == null) {
            tags = CaptureTags.EMPTY
        } else {
            val pair = Pair(stage.tagKey, stage.tagValues[0])
            val defaultTags = CaptureTags.EMPTY
            val map = ArrayMap<String, Any?>()
            map.put(pair.first as String, pair.second)
            tags = CaptureTags(map)
        }
        extra = null
        return TaggedFrame(
            image,
            Size(image.getWidth(), image.getHeight()),
            ImageInfoHolder(FrameMetadata(null, tags, image.getImageInfo().getTimestamp()))
        )
    }

    override fun getSql(): String {
        return source as String
    }

    // Ordinal 1 is a package segment; ordinal 2 marks a local class
    fun resolveFieldPath(index: Int): Triple<LinkedList<String>, LinkedList<String>, Boolean> {
        // Walks from index along parentIndex until -1, prepending each short name so the outermost
        // comes first. Ordinal 0 adds a class segment, and any ordinal above 2 adds nothing while
        // the walk continues. Example: entry 5 Inner (0), parent 3 Outer (0), parent 1 pkg (1),
        // parent -1 gives packages [pkg], classes [Outer, Inner], not local.
        val packageParts = LinkedList<String>()
        val classParts = LinkedList<String>()
        var isLocal = false
        var current = index
        while (current != -1) {
            val entry = (extra as NamePool).entries.get(current) as NameEntry
            val strings = source as StringPool
            val shortName = strings.values.get(entry.shortName) as String
            // An entry without a kind throws NullPointerException here.
            val kind = entry.kind!!
            val ordinal = kind.ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        classParts.addFirst(shortName)
                        isLocal = true
                    }
                } else {
                    packageParts.addFirst(shortName)
                }
            } else {
                classParts.addFirst(shortName)
            }
            current = entry.parentIndex
        }
        return Triple(packageParts, classParts, isLocal)
    }

    /**
     * Any missing required key, or any of the four caught exceptions, yields null after a Log.wtf
     * under the tag held in extra.
     */
    fun parseUserFromJson(json: JSONObject): StoredUser? {
        try {
            val cachedTokenState = json.getString("cachedTokenState")
            val applicationName = json.getString("applicationName")
            val anonymous = json.getBoolean("anonymous")
            // The version defaults to 2 when the JSON has no version key.
            var version = "2"
            val storedVersion = if (json.has("version")) json.getString("version") else null
            if (storedVersion != null) {
                version = storedVersion
            }
            val userInfos = json.getJSONArray("userInfos")
            val length = userInfos.length()
            // A user without any entries in userInfos is not restored.
            if (length == 0) {
                return null
            }
            val userInfoList = ArrayList<Any?>(length)
            var passkeyIndex = 0
            for (i in 0 until length) {
                userInfoList.add(UserInfoEntry.fromJson(userInfos.getString(i)))
            }
            val app = AppRegistry.forName(applicationName)
            val user = StoredUser(app, userInfoList)
            // An empty cached token state leaves the user's token state unset.
            if (!TextUtils.isEmpty(cachedTokenState)) {
                val tokenState = zzagl.zzb(cachedTokenState)
                n0_2.j(tokenState)
                user.tokenState = tokenState
            }
            // Only a non-anonymous user has the flag cleared; an anonymous one keeps whatever
            // StoredUser sets by default.
            if (!anonymous) {
                user.anonymousFlag = false
            }
            user.version = version
            if (json.has("userMetadata")) {
                val metadata = UserMetadataEntry.fromJson(json.getJSONObject("userMetadata"))
                if (metadata != null) {
                    user.metadata = metadata
                }
            }
            if (json.has("userMultiFactorInfo")) {
                val factorArray = json.getJSONArray("userMultiFactorInfo")
                if (factorArray != null) {
                    val factors = ArrayList<Any?>()
                    for (i in 0 until factorArray.length()) {
                        val factorString = factorArray.getString(i)
                        val factorJson = JSONObject(factorString)
                        // Each factor is a JSON string of its own; a factorIdKey other than phone
                        // or totp adds a null entry, so the list keeps the array's length and
                        // order.
                        val factorId = factorJson.optString("factorIdKey")
                        factors.add(
                            if ("phone" == factorId) PhoneFactor.fromJson(factorJson)
                            else if (Objects.equals(factorId, "totp")) TotpFactor.fromJson(factorJson)
                            else null
                        )
                    }
                    user.setMultiFactorInfo(factors)
                }
            }
            if (json.has("passkeyInfo")) {
                val passkeyArray = json.getJSONArray("passkeyInfo")
                if (passkeyArray != null) {
                    val passkeys = ArrayList<Any?>()
                    // passkeyIndex is declared before the user info loop but is only used here,
                    // starting at 0.
                    while (passkeyIndex < passkeyArray.length()) {
                        val passkeyString = passkeyArray.getString(passkeyIndex)
                        passkeys.add(PasskeyEntry.fromJson(JSONObject(passkeyString)))
                        passkeyIndex++
                    }
                    user.passkeys = passkeys
                }
            }
            return user
        } catch (e: JSONException) {
            Log.wtf((extra as LogTag).tag, e)
            return null
        } catch (e: ArrayIndexOutOfBoundsException) {
            Log.wtf((extra as LogTag).tag, e)
            return null
        } catch (e: IllegalArgumentException) {
            Log.wtf((extra as LogTag).tag, e)
            return null
        } catch (e: zzzh) {
            Log.wtf((extra as LogTag).tag, e)
            return null
        }
    }

    constructor(kind: Int) {
        // Kind 11 starts with an insertion-ordered set and map; any other kind gets a fresh plain
        // object in source and a queue bounded at 512 entries in extra.
        when (kind) {
            11 -> {
                source = LinkedHashSet<Any?>()
                extra = LinkedHashMap<Any?, Any?>()
            }
            else -> {
                source = Any()
                extra = ArrayBlockingQueue<Any?>(512)
            }
        }
    }

    /**
     * Query role: the SQL text with its bind arguments, which may be null.
     */
    constructor(query: String, args: Array<Any?>?) {
        source = query
        extra = args
    }

    constructor(query: String) : this(query, null)

}
