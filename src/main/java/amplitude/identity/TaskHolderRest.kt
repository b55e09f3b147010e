/*
 * Gives one object many unrelated roles, chosen by the mode that each constructor fixes: a
 * timeline that runs events through typed plugins, an OkHttp callback that resumes a coroutine, a
 * transport backend lookup read from service metadata, product and preference queries,
 * picture-file storage, trigger retry handling and a protobuf extension writer. Each role keeps
 * its two collaborators in owner and extra, and a method must only be called on an instance built
 * for its mode, because it casts those fields to that mode's types. getBackend and writeTo also
 * rewrite extra as they go, as a lazy cache and as an iteration cursor.
 */
package amplitude.identity

// TaskHolder whole as the first commit has it: R8 merged ~13 roles into it (Amplitude timeline, Ktor OkHttp
// callback, WorkManager start and preference writes, transport backend registry, Analytics trigger retry,
// protobuf extension writer, reflection caches, camera profiles, file storage, the product DAO). TaskHolder.kt
// keeps the product role (mode 9, ProductSyncRepository's local source); out of the build.

import m80.b
import app.tasks.a0_2
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.datastore.preferences.protobuf.l1_2
import androidx.work.impl.WorkDatabase
import app.sync.f4
import app.sync.p1_2
import app.sync.q0_2
import app.sync.r2_2
import app.sync.y2_2
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import fd0.c0_2
import m80.n0_2
import m80.p0_2
import model.Product
import app.item2.h0_2
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import preferences.MysteryProductPreferences
import productdata.AnalyticsReceiver
import productdata.InsertionAdapter
import productdata.ProductDao
import productdata.ProductDeleteCallable
import productdata.ProductQueryCallable
import productdata.ProductWriteCallable
import storage.FileSource
import storage.FileStorage
import t.g1_2
import wb0.l0_2
import xd0.k0_2
import xd0.y0_2
import xd0.z0_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.net.SocketTimeoutException
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.reflect.KType
import r10.a

/**
 * Which interface methods mean anything depends on mode: a() uses owner and extra as a t.d1_2 and
 * an argument list, b() needs mode 15, and the Callback methods need mode 8.
 */
open class TaskHolder : FileStorage, Callback, ob0.n_2, z0_2 {
    /** Selects which of the merged behaviours this instance provides. */
    @JvmField
    val mode: Int

    /**
     * The first collaborator of the chosen mode, for example the ProductDao in mode 9, the Context
     * in modes 5 and 7, or the plugin map in mode 11.
     */
    @JvmField
    var owner: Any? = null

    /**
     * The second collaborator, or per-mode working state: the cached backend map in mode 7, the
     * pending extension entry in mode 14, the Amplitude instance for the timeline.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Leaves owner and extra null, for modes that get their fields set later or need neither.
     */
    constructor(mode: Int) {
        this.mode = mode
    }

    /**
     * The only constructor that can build mode 13, the string pair that equals, hashCode and
     * toString compare with h5.c_2.
     */
    constructor(mode: Int, owner: Any?, extra: Any?) {
        this.mode = mode
        this.owner = owner
        this.extra = extra
    }

    /**
     * Mode 2, used by onRegisterTriggerError: owner is the trigger to retry, extra the client that
     * schedules it.
     */
    constructor(client: r2_2, trigger: f4) {
        mode = 2
        owner = trigger
        extra = client
    }

    /**
     * Mode 6 posts to the main thread through the Handler kept in extra.
     */
    constructor(listener: i40.f_2) {
        mode = 6
        extra = Handler(Looper.getMainLooper())
        owner = listener
    }

    /**
     * Mode 11 starts with one empty plugin list for each of the four plugin types, so addPlugin
     * and applyPlugins find a mediator for every r10.d_2 value; extra stays null until the
     * Amplitude instance is put there.
     */
    constructor() {
        mode = 11
        owner = mapOf(
            r10.d_2.Before to r10.c_2(ArrayList()),
            r10.d_2.Enrichment to r10.c_2(ArrayList()),
            r10.d_2.Destination to r10.c_2(ArrayList()),
            r10.d_2.Utility to r10.c_2(ArrayList())
        )
    }

    constructor(context: Context, ioDispatcher: c0_2) {
        mode = 5
        owner = context
        extra = ioDispatcher
    }

    /**
     * Mode 0 keeps an InsertionAdapter built over the same database, which insertItem uses.
     */
    constructor(workDatabase: WorkDatabase) {
        mode = 0
        owner = workDatabase
        extra = InsertionAdapter(workDatabase, 23, false)
    }

    constructor(dao: ProductDao, mysteryProductPreferences: MysteryProductPreferences) {
        mode = 9
        owner = dao
        extra = mysteryProductPreferences
    }

    /**
     * Mode 8 bridges one OkHttp call to a suspended caller: onResponse and onFailure each resume
     * the continuation in extra once.
     */
    constructor(requestData: s80.d_2, continuation: fd0.n_2<Response>) {
        mode = 8
        owner = requestData
        extra = continuation
    }

    constructor(processor: a8.g_2, workTaskExecutor: l8.a_2) {
        mode = 1
        owner = processor
        extra = workTaskExecutor
    }

    /**
     * One g1_2 is created per id, and all of them share the same manager and profile helper. Ids
     * are a set, so each id gets exactly one entry; from API 30 the manager is built through
     * u.f_2, below that through u.e_2.
     */
    @Throws(a0.u_2::class)
    constructor(context: Context, manager: Any?, ids: LinkedHashSet<String>) {
        mode = 12
        val profileHelper = q2.p0_2(5)
        owner = HashMap<String, g1_2>()
        extra = profileHelper
        val managerCompat: u.d_2
        if (manager is u.d_2) {
            managerCompat = manager
        } else {
            d0.p_2.O()
            managerCompat = u.d_2.from(
                if (Build.VERSION.SDK_INT >= 30) u.f_2(context, null) else u.e_2(context, null)
            )
        }
        for (id in ids) {
            (owner as HashMap<String, g1_2>)[id] = g1_2(context, id, managerCompat, extra as q2.p0_2)
        }
    }

    /**
     * Mode 7 starts with extra null so that the first getBackend call reads and caches the backend
     * map.
     */
    constructor(context: Context) {
        mode = 7
        extra = null
        owner = context
    }

    /**
     * Mode 15 pairs the compute function with an empty per-class cache that b() fills.
     */
    constructor(compute: (KClass<Any>, ArrayList<KType>) -> td0.a_2?) {
        mode = 15
        owner = compute
        extra = ConcurrentHashMap<Class<*>, y0_2>()
    }

    /**
     * Mode 14 positions the cursor at the first extension entry, or leaves extra null for an empty
     * map, in which case writeTo writes nothing.
     */
    constructor(extensions: wb0.l_2) {
        mode = 14
        val iterator = (extensions.a.a.entries as l1_2).iterator()
        owner = iterator
        if (iterator.hasNext()) {
            extra = iterator.next()
        }
    }

    override fun a(classId: vb0.b_2, source: bb0.a_2): ob0.l_2? {
        return (owner as t.d1_2).U(classId, source, extra as ArrayList<Any?>)
    }

    /**
     * Results are cached per Java class and then per list of type keys, and runCatching stores a
     * failure as well, so a failing compute is not rerun for the same key. For example, two calls
     * for String with the same type list invoke compute once and return the same Result.
     */
    override fun b(key: KClass<Any>, types: ArrayList<KType>): Result<td0.a_2?> {
        val cache = extra as ConcurrentHashMap<Class<*>, y0_2>
        val entry = cache.getOrPut(key.java) { y0_2() }
        val typeKeys = types.map { type -> k0_2(type) }
        val results = entry.a as ConcurrentHashMap<List<k0_2>, Result<td0.a_2?>>
        return results.getOrPut(typeKeys) {
            runCatching {
                (owner as (KClass<Any>, ArrayList<KType>) -> td0.a_2?).invoke(key, types)
            }
        }
    }

    /**
     * Adds a plugin.
     *
     * @param plugin The plugin to add.
     */
    fun addPlugin(plugin: r10.e_2) {
        // The plugin receives the Amplitude instance before it is registered, so extra must
        // already hold it, or the amplitude getter throws. A plugin whose type has no mediator is
        // set up but never stored.
        plugin.a(amplitude)
        val mediator = (owner as Map<*, *>)[plugin.type] as r10.c_2?
        if (mediator != null) {
            // Additions lock the same list that applyPlugins iterates under, so a plugin is never
            // added while another thread is walking the list.
            synchronized(mediator.a) { mediator.a.add(plugin) }
        }
    }

    override fun onResponse(call: Call, response: Response) {
        // The continuation is resumed with the response only when call.f() returns false.
        if (!call.f()) {
            val continuation = extra as fd0.n_2<Response>
            continuation.resumeWith(Result.success(response))
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        var error: Throwable = e
        val continuation = extra as fd0.n_2<Response>
        // Nothing to resume once the continuation has been cancelled.
        if (continuation.isCancelled) {
            return
        }
        val requestData = owner as s80.d_2
        // The k80.j_2 wrapper is unwrapped to its cause when it has one; IOExceptions of other
        // types are passed on unchanged.
        if (e is k80.j_2) {
            val cause = e.cause
            if (cause != null) {
                error = cause
            }
        } else if (e is SocketTimeoutException) {
            val message = e.message
            // Only a timeout whose message mentions "connect" (in any case) gets the
            // connect-timeout text; for example, a 10000 ms setting yields "Connect timeout has
            // expired [url=..., connect_timeout=10000 ms]". Other socket timeouts go to p0_2.a.
            if (message != null && message.contains("connect", ignoreCase = true)) {
                val builder = StringBuilder("Connect timeout has expired [url=").append(requestData.a)
                    .append(", connect_timeout=")
                val timeout = requestData.a() as n0_2?
                val connectTimeout: Any = timeout?.b ?: "unknown"
                error = l80.a_2(builder.append(connectTimeout).append(" ms]").toString(), e)
            } else {
                error = p0_2.a(requestData, e)
            }
        }
        continuation.resumeWith(Result.failure(error))
    }

    override fun equals(other: Any?): Boolean = when (mode) {
        // Mode 13 counts as equal to an h5.c_2 or to another mode-13 holder with the same two
        // strings, so it can stand in for that pair in sets and maps.
        13 -> (other is h5.c_2 && other.a == owner as String? && other.b == extra as String?) ||
            (other is TaskHolder && other.mode == 13 && other.owner as String? == owner as String? &&
                other.extra as String? == extra as String?)
        else -> super.equals(other)
    }

    /**
     * Runs the event through the plugins registered for the given type.
     *
     * @param type The plugin type.
     * @param event The incoming event.
     * @return The processed event.
     */
    fun applyPlugins(type: r10.d_2, event: q10.a_2?): q10.a_2? {
        // A null event returns null. A type without a mediator also returns null. After a plugin
        // returns null, the remaining plugins are skipped, because current is null.
        var result = event
        val mediator = (owner as Map<*, *>)[type] as r10.c_2?
        if (result != null) {
            if (mediator != null) {
                synchronized(mediator.a) {
                    for (plugin in mediator.a as ArrayList<r10.e_2>) {
                        val current = result
                        if (current != null) {
                            // Plugins of type t10.a_2 only observe the event: its value is left
                            // unchanged and any exception is printed. All other plugins replace
                            // the event with what b returns.
                            if (plugin is t10.a_2) {
                                try {
                                    plugin.e(current)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                continue
                            }
                            if (plugin is t10.a_2) {
                                result = null
                                continue
                            }
                            result = plugin.b(current)
                        }
                    }
                }
                return result
            }
            return null
        }
        return result
    }

    fun createFile(fileDir: FileSource, mimeType: String?): File? {
        val directory = getExternalDir(fileDir) ?: return null
        // The extension comes from the MIME type: "image/jpeg" maps to "jpg", giving ".jpg". A
        // null or unknown type gives a file with no extension.
        val extensionFromMimeType: String? = if (mimeType != null) {
            MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        } else {
            null
        }
        val format = if (extensionFromMimeType.isNullOrEmpty()) {
            ""
        } else {
            ".".plus(extensionFromMimeType)
        }
        val randomUUID: UUID = UUID.randomUUID()
        try {
            // The random UUID keeps names unique, so the exists check normally leaves a fresh file
            // that still has to be created.
            val file = File(directory, "Lumora_$randomUUID$format")
            if (!file.exists()) {
                file.createNewFile()
            }
            h0_2.N(me0.a_2.a, "")
            file.absolutePath
            b0.l_2.o()
            return file
        } catch (e: IOException) {
            b0.l_2.p()
            return null
        } catch (e: SecurityException) {
            b0.l_2.p()
            return null
        }
    }

    fun getBackend(str: String?): CctBackendFactory? {
        // The backend map is built once and kept in extra; later calls only look up the name in
        // it.
        if (extra as Map<*, *>? == null) {
            val context = owner as Context
            var metaData: Bundle?
            try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    metaData = null
                } else {
                    // The flag 128 is PackageManager.GET_META_DATA, without which
                    // serviceInfo.metaData would be null.
                    val serviceInfo = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java), 128
                    )
                    if (serviceInfo != null) {
                        metaData = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        metaData = null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                metaData = null
            }

            val backends: Map<String, String>
            if (metaData == null) {
                Log.w(
                    "BackendRegistry",
                    "Could not retrieve metadata, returning empty list of transport backends."
                )
                backends = Collections.emptyMap()
            } else {
                val hashMap = HashMap<String, String>()
                for (key in metaData.keySet()) {
                    val rawObject = metaData.get(key)
                    // A meta-data entry "backend:com.example.Factory" with the value "cct, other"
                    // maps both "cct" and "other" to com.example.Factory. Blank names produced by
                    // extra commas are skipped.
                    if (rawObject is String && key.startsWith("backend:")) {
                        val split = rawObject.split(",")
                        for (s in split) {
                            val name = s.trim()
                            if (name.isNotEmpty()) {
                                // Strip the "backend:" prefix from the key.
                                hashMap[name] = key.substring(8)
                            }
                        }
                    }
                }
                backends = hashMap
            }
            extra = backends
        }
        // An unknown backend name, or a class that cannot be loaded or built, gives null;
        // reflection failures are only logged.
        val className = (extra as Map<*, *>)[str] as String? ?: return null
        try {
            return Class.forName(className).asSubclass(CctBackendFactory::class.java).getDeclaredConstructor()
                .newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class " + className + " is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        }
        return null
    }

    override fun hashCode(): Int = when (mode) {
        // Consistent with equals for mode 13: equal string pairs give equal hashes.
        13 -> (owner as String?).hashCode() xor (extra as String?).hashCode()
        else -> super.hashCode()
    }

    /**
     * The Amplitude instance.
     */
    val amplitude: e10.d_2
        get() = extra as e10.d_2?
            ?: throw UninitializedPropertyAccessException("lateinit property amplitude has not been initialized")

    suspend fun getMysteryProducts(): Any? {
        val dao = owner as ProductDao
        val query = a8.t_2.n(0, "SELECT * FROM mystery_product")
        val signal = CancellationSignal()
        // Only the first mystery_product row is returned, or null when the table is empty.
        val rows = uv.e_2.L(dao.database, false, signal, ProductQueryCallable(dao, query, 18))
        return (rows as List<*>).firstOrNull()
    }

    fun getLongPreference(key: String?): Long? {
        val database = owner as h7.t_2
        val query = a8.t_2.n(1, "SELECT long_value FROM Preference where `key`=?")
        query.l(1, key)
        database.b()
        val cursor = s30.e_2.R(database, query, false)
        try {
            // Null both when no row matches the key and when the row's long_value is NULL.
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            // The cursor is closed and the query released even when reading throws.
            cursor.close()
            query.B()
        }
    }

    fun getExternalDir(fileSource: FileSource): File? {
        val pictureDir = (owner as Context).getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        if (pictureDir == null) {
            b0.l_2.q(arrayOf<Any>())
        }

        if (pictureDir == null) {
            return null
        }

        val subDir = File(pictureDir, fileSource.directoryName)

        if (!subDir.exists()) {
            subDir.mkdirs()
        }

        return subDir
    }

    suspend fun getProductById(productId: String): Any? {
        val dao = owner as ProductDao
        val query = a8.t_2.n(1, "SELECT * FROM product WHERE product_id = ?")
        val signal = a0_2.c(query, 1, productId)
        return uv.e_2.L(dao.database, false, signal, ProductQueryCallable(dao, query, 0))
    }

    fun insertItem(preference: i8.c_2) {
        val database = owner as h7.t_2
        // The insert runs between database.c() and database.p(), and database.k() sits in finally
        // so that it runs even if insert throws.
        database.b()
        database.c()
        try {
            (extra as InsertionAdapter).insert(preference)
            database.p()
        } finally {
            database.k()
        }
    }

    fun onRegisterTriggerError(th: Throwable) {
        val trigger = owner as f4
        val client = extra as r2_2
        client.e()
        client.w = false

        val app = client.a as p1_2
        // When the b40.x_2.M0 check fails, the error is only logged and the trigger is not queued
        // again.
        if (!app.i.p(null, b40.x_2.M0)) {
            client.E()
            client.zzj().f.b("registerTriggerAsync failed with throwable", th)
            return
        }
        // 1: retry later, 2: retry with backoff, 3: drop the trigger.
        val status: Int
        if (app.i.p(null, b40.x_2.K0)) {
            val message = th.message
            client.e0 = false
            if (message != null) {
                if (th is IllegalStateException || message.contains("garbage collected") ||
                    th.javaClass.simpleName == "ServiceUnavailableException"
                ) {
                    if (message.contains("Background")) {
                        client.e0 = true
                    }
                    status = 1
                } else if (th is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                    status = 3
                } else {
                    status = 2
                }
            } else {
                status = 2
            }
        } else {
            status = 2
        }
        when (status - 1) {
            0 -> {
                client.zzj().w.c(
                    "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable",
                    q0_2.i(app.j().l()),
                    q0_2.i(th.toString())
                )
                // A retriable error resets the backoff counter and queues the trigger again
                // without scheduling anything.
                client.X = 1
                client.z().add(trigger)
            }
            1 -> {
                client.z().add(trigger)
                // Each backoff waits X seconds and then doubles X: 1, 2, 4, 8, 16, 32. On the next
                // failure X is 64, above 32, so it resets to 1 and no retry is scheduled, although
                // the trigger stays queued.
                if (client.X > 32) {
                    client.X = 1
                    client.zzj().w.c(
                        "registerTriggerAsync failed. May try later. App ID, throwable",
                        q0_2.i(app.j().l()),
                        q0_2.i(th.toString())
                    )
                    return
                }
                client.zzj().w.d(
                    "registerTriggerAsync failed. App ID, delay in seconds, throwable",
                    q0_2.i(app.j().l()),
                    q0_2.i(client.X.toString()),
                    q0_2.i(th.toString())
                )
                val delay = client.X
                if (client.Y == null) {
                    // The scheduler is created lazily on the first backoff and reused afterwards.
                    client.Y = y2_2(client, app, 0)
                }
                client.Y.b(delay * 1000)
                client.X = client.X shl 1
            }
            2 -> {
                client.zzj().f.c(
                    "registerTriggerAsync failed. Dropping URI. App ID, Throwable",
                    q0_2.i(app.j().l()),
                    th
                )
                // Dropping records trigger.c mapped to trigger.b in the stored array and writes it
                // back.
                val array = client.c().n()
                array.put(trigger.c, trigger.b)
                client.c().i(array)
                client.X = 1
                client.E()
            }
            else -> return
        }
    }

    fun onMessage(i: Int, bundle: Bundle) {
        val message = "Analytics listener received message. ID: $i, Extras: $bundle"
        // Priority 2 is Log.VERBOSE, so the message is logged only when verbose logging is enabled
        // for that tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        val name = bundle.getString("name")
        if (name != null) {
            var params = bundle.getBundle("params")
            if (params == null) {
                params = Bundle()
            }
            // Events whose params carry "_o" equal to "clx" go to the AnalyticsReceiver in owner,
            // and all others go to extra. Missing params are treated as an empty bundle, and a
            // bundle without "name" is ignored.
            val receiver: g50.b_2? = if ("clx" == params.getString("_o")) {
                owner as AnalyticsReceiver?
            } else {
                extra as d30.i?
            }
            receiver?.i(params, name)
        }
    }

    /**
     * Processes an incoming event by passing it through all plugins.
     *
     * @param incomingEvent The incoming event.
     */
    open fun process(incomingEvent: q10.a_2) {
        amplitude.a
        // Each stage receives the previous stage's output, so a null from Before also skips
        // Enrichment and Destination. Utility plugins are not run here, and the Destination result
        // is discarded.
        val beforeEvent = applyPlugins(r10.d_2.Before, incomingEvent)
        val enrichedEvent = applyPlugins(r10.d_2.Enrichment, beforeEvent)
        applyPlugins(r10.d_2.Destination, enrichedEvent)
    }

    fun saveBitmap(bitmap: Bitmap): File? {
        // The JPEG is written at quality 100 into the identification-photo folder. The use block
        // closes the stream, but a compress failure still returns the file.
        val file = createFile(FileSource.CAPTURE_IDENTIFICATION_PHOTOS, "image/jpeg") ?: return null

        FileOutputStream(file).use { os ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
        }
        return file
    }

    suspend fun clearItems(products: List<*>) {
        val dao = owner as ProductDao
        uv.e_2.K(dao.database, ProductWriteCallable(dao, products, 0))
    }

    suspend fun syncItems(products: ArrayList<Product>, onlyPublicProducts: Boolean) {
        // With onlyPublicProducts set, rows with the incoming products' ids are deleted before the
        // products are written again.
        if (onlyPublicProducts) {
            val dao = owner as ProductDao
            val productIds = products.map { product -> product.id }
            uv.e_2.K(dao.database, ProductDeleteCallable(dao, productIds, 1))
        }
        val dao = owner as ProductDao
        uv.e_2.K(dao.database, ProductWriteCallable(dao, products, 1))
    }

    override fun toString(): String = when (mode) {
        13 -> "Pair{${owner as String?} ${extra as String?}}"
        else -> super.toString()
    }

    fun startWork(workSpecId: a8.l_2, startStopReason: Int) {
        (extra as l8.a_2).a(j8.k_2(owner as a8.g_2, workSpecId, false, startStopReason))
    }

    /** Writes the pending entries whose field number is below [nextTag]. */
    fun writeTo(nextTag: Int, output: m.t_2) {
        val iterator = owner as Iterator<*>
        while (true) {
            // extra is the pending entry, so a later call resumes where the previous one stopped;
            // entries are expected in field-number order.
            val entry = extra as Map.Entry<wb0.m_2, Any?>?
            if (entry == null || entry.key.a >= nextTag) {
                return
            }
            val descriptor = entry.key
            val value = entry.value
            val fieldType = descriptor.b
            val number = descriptor.a
            if (descriptor.c) {
                // A repeated field writes each element with its own tag.
                for (element in value as List<*>) {
                    if (fieldType == l0_2.GROUP) {
                        val group = element as wb0.b_2
                        // Group values are bracketed by wire types 3 and 4, the protobuf
                        // start-group and end-group markers, around the group's own fields.
                        output.H(number, 3)
                        group.h(output)
                        output.H(number, 4)
                        continue
                    }
                    output.H(number, fieldType.b)
                    wb0.i.k(output, fieldType, element)
                }
            } else if (fieldType == l0_2.GROUP) {
                val group = value as wb0.b_2
                output.H(number, 3)
                group.h(output)
                output.H(number, 4)
            } else {
                output.H(number, fieldType.b)
                wb0.i.k(output, fieldType, value)
            }
            if (iterator.hasNext()) {
                extra = iterator.next() as Map.Entry<*, *>
                continue
            }
            // Once the iterator is exhausted, extra becomes null, and this call and all later
            // calls return at once.
            extra = null
        }
    }
}
