/*
 * Wraps a single delegate object and an integer kind, both set by whichever constructor built the
 * instance, and serves many unrelated roles through them. Each method casts the delegate to the
 * type it needs, so a method works only on an instance whose delegate has that type; any other
 * delegate makes the cast throw ClassCastException. The kind code picks branches in onSuccess,
 * onFailure(Throwable) and toString, while onRegistered replaces the delegate after construction.
 * The companion keeps one lazily created process-wide instance built from the application context.
 */
package app.util2

import android.app.Service
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.media.Image
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.SparseIntArray
import app.animation.ScrollMutator
import app.auth.RefreshException
import app.barcode.ImageCallback
import app.callbacks.Callback2
import app.crash.BreadcrumbListener
import app.data.CallbackAdapter
import app.descriptors.ClassDescriptor
import app.diagnostics.DebugLog
import app.emoji.HitCallback
import app.emoji.WatcherEditableFactory
import app.events.Reporter
import app.fling.AnimationOutcome
import app.fling.FlingCallback
import app.fling.Flings
import app.fragments.FragmentProvider
import app.futures.RefreshHolder
import app.futures.Resultable
import support.MultiHandler
import app.holder.ResolverHolder
import app.holder2.ClassFile
import app.images.CodeListener
import app.installation.BreadcrumbHandler
import app.installation.CrashController
import app.installation.CrashTask
import app.installation.ReportTaskWaiter
import app.installation.SessionEvent
import app.item2.Analytics
import app.loader.ClassLoaderUtils
import app.logging.MetadataVersion
import app.logtree.LogTree
import app.lookup.LayoutCoordinatesKind
import app.migration.SchemaMigration
import app.mistake.VelroVioDataRequest
import app.motion.DecaySpec
import app.state5.VectorUtils
import app.network3.NetworkApi
import app.network3.VelroVioApi
import app.properties.PropertySender
import app.shake.ShakeDetector
import app.share.GetShareToken
import app.share.GetToken
import app.singleton.ClassRef
import app.sync.AppLogger
import app.sync.LogCategory
import app.sync.LogEventTask
import app.sync.LogLevelValue
import app.sync.Logger2
import app.sync.MeasurementHost
import app.sync.MeasurementService
import app.sync.ProductMetrics
import app.sync.ServiceContainer
import app.sync.SyncListener
import app.tasks.ClosableHandle
import app.tasks.TaskContinuation
import app.text.Texts
import app.token.TokenRefresher
import app.widget.TextInputView
import app.work.DeferredAction
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.internal.measurement.zzs
import com.google.android.gms.internal.measurement.zzv
import com.google.android.gms.internal.mlkit_vision_barcode.zzyb
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import org.json.JSONException
import org.json.JSONObject
import java.nio.ByteBuffer
import java.util.EnumMap
import java.util.LinkedHashMap
import java.util.TreeMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger

/**
 * Only onFailure(Throwable), onSuccess and toString read kind; every other method depends solely
 * on the runtime type of the delegate.
 */
class HitResult(delegate: Any?, val kind: Int) : Resultable<Any?>,
    FlingCallback, zzv, SyncListener, OnFailureListener, ImageCallback,
    OnCompleteListener<Any?>, CodeListener, BreadcrumbListener, Reporter {

    /**
     * Mutable and exposed as a plain Java field; several constructors pass null to the primary
     * constructor and then store an object they build here, and onRegistered overwrites it with a
     * breadcrumb handler.
     */
    @JvmField
    var delegate: Any? = delegate

    /**
     * Copies the entries into a new EnumMap, so later setSource and setStatus calls change that
     * copy and not the caller's map; kind 6 makes toString render it as a status string.
     */
    constructor(metrics: EnumMap<ProductMetrics, LogLevelValue>) : this(null, kind = 6) {
        this.delegate = EnumMap<ProductMetrics, LogLevelValue>(ProductMetrics::class.java).also { it.putAll(metrics) }
    }

    /**
     * The delegate becomes the SignInStorage instance for this context, and the saved default
     * account id, if any, is used to find that account's stored sign-in options JSON.
     */
    constructor(context: Context) : this(null, kind = 0) {
        val storage = SignInStorage.getInstance(context)
        delegate = storage
        storage.loadAccount()
        val accountId = storage.readString("defaultGoogleSignInAccount")
        // TextUtils.isEmpty treats null and "" alike, so no options lookup happens when no default
        // account is stored.
        if (!TextUtils.isEmpty(accountId)) {
            // The options key is prefixed with the account id, so each account's options sit under
            // their own key.
            val optionsJson = storage.readString(SignInStorage.prefixedKey("googleSignInOptions", accountId))
            if (optionsJson != null) {
                try {
                    // A JSONException from malformed stored options is caught and ignored, so bad
                    // saved JSON does not make construction fail.
                    GoogleSignInOptions.e(optionsJson)
                } catch (e: JSONException) {
                }
            }
        }
    }

    constructor(saveTask: NetworkApi) : this(saveTask as Any, kind = 19)

    constructor(failures: VelroVioApi) : this(failures as Any, kind = 26)

    constructor(notifier: ShakeDetector) : this(notifier, kind = 4)

    /**
     * Creates an empty container chosen by kind: 11 gives an AtomicInteger starting at 0, 24 a
     * SparseIntArray, 27 the migration map used by addMigrations, 23 leaves the delegate null, and
     * any other value an empty EnumMap for the metric status methods.
     */
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            11 -> delegate = AtomicInteger(0)
            23 -> {}
            24 -> {
                delegate = SparseIntArray()
                SparseIntArray()
            }
            // Outer key is a migration's start version; each inner TreeMap is keyed by end
            // version, so the targets for one start stay sorted.
            27 -> delegate = LinkedHashMap<Int, TreeMap<Int, SchemaMigration>>()
            else -> delegate = EnumMap<ProductMetrics, LogLevelValue>(ProductMetrics::class.java)
        }
    }

    constructor(realOwner: FragmentProvider) : this(realOwner, kind = 17)

    constructor(classLoader: ClassLoader) : this(classLoader as Any, kind = 13)

    constructor(propertySender: PropertySender) : this(propertySender, kind = 12)

    /**
     * Attaches a HitCallback watcher to the view and keeps both the view and the watcher in a
     * CallbackAdapter, which ends up as the delegate.
     */
    constructor(editText: TextInputView) : this(null, kind = 29) {
        val wrapper = CallbackAdapter()
        wrapper.source = editText
        val watcher = HitCallback(editText)
        wrapper.extra = watcher
        editText.addTextChangedListener(watcher)
        // Lazily creates the shared editable factory once
        if (WatcherEditableFactory.instance == null) {
            // The second null test inside the lock stops two threads that both saw null from each
            // creating and publishing a factory.
            synchronized(WatcherEditableFactory.LOCK) {
                if (WatcherEditableFactory.instance == null) {
                    val factory = WatcherEditableFactory()
                    try {
                        // Loads the platform change watcher class by name without initializing it;
                        // any failure is swallowed, leaving watcherClass unset, and the factory is
                        // still published.
                        WatcherEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            WatcherEditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                    }
                    WatcherEditableFactory.instance = factory
                }
            }
        }
        // Every TextInputView built through this constructor receives the same shared factory
        // instance.
        editText.setEditableFactory(WatcherEditableFactory.instance)
        this.delegate = wrapper
    }

    /**
     * Needs a Service delegate; the logger is passed through ensureInitialized before it is
     * returned.
     */
    fun getLogger(): Logger2 {
        val logger = ServiceContainer.obtain(delegate as Service, null, null).logger
        ServiceContainer.ensureInitialized(logger)
        return logger
    }

    /**
     * With a null or empty app id the event is dropped, and an error is logged only if the service
     * already has a container; otherwise a LogEventTask carrying this object and the event is
     * posted to the service's scheduler.
     */
    override fun onSessionEvent(appId: String?, name: String?, params: Bundle?) {
        val service = delegate as MeasurementService
        if (TextUtils.isEmpty(appId)) {
            val container = service.container
            if (container != null) {
                val logger = container.logger
                ServiceContainer.ensureInitialized(logger)
                logger.error.log("AppId not known when logging event", name)
            }
            return
        }
        service.scheduler().post(LogEventTask(this, appId, name, params))
    }

    /**
     * Runs a decay animation with the DecaySpec delegate, passing startValue's magnitude with
     * velocity's sign: startValue -40 with velocity 300 gives 40, and velocity 0 gives 0 because
     * sign(0) is 0.
     */
    override suspend fun runDecay(scope: ScrollMutator, startValue: Float, velocity: Float, nextValue: (Float) -> Unit): AnimationOutcome {
        val animationState = VectorUtils.createState(0.0f, velocity, 28)
        return Flings.animateDecay(
            scope,
            kotlin.math.abs(startValue) * kotlin.math.sign(velocity),
            startValue,
            animationState,
            delegate as DecaySpec,
            nextValue
        )
    }

    override fun getFormat(): Int = (delegate as zzyb).zza()

    override fun getRawValue(): String? = (delegate as zzyb).zzm()

    /**
     * Returns the axis-aligned box around the corner points by tracking min and max x and y;
     * points (10,5), (30,8), (28,40), (9,37) give Rect(9,5,30,40). Null points give null, and an
     * empty array leaves the start values, giving Rect(MAX, MAX, MIN, MIN).
     */
    override fun getBounds(): Rect? {
        val points = (delegate as zzyb).zzo()
        return if (points != null) {
            var minX = Int.MAX_VALUE
            var maxX = Int.MIN_VALUE
            var minY = Int.MAX_VALUE
            var maxY = Int.MIN_VALUE
            for (point in points) {
                minX = minOf(minX, point.x)
                maxX = maxOf(maxX, point.x)
                minY = minOf(minY, point.y)
                maxY = maxOf(maxY, point.y)
            }
            Rect(minX, minY, maxX, maxY)
        } else null
    }

    override fun getPoints(): Array<Point>? = (delegate as zzyb).zzo()

    override fun getConfidence(): Int = (delegate as zzyb).zzb()

    /**
     * Stores the handler as the new delegate, so later onEvent calls forward breadcrumbs to it;
     * the debug message is written only when the tag is loggable at DEBUG (3).
     */
    override fun onRegistered(it: BreadcrumbHandler) {
        delegate = it
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * A non-null drawable is wrapped by the target before being posted in a GetToken; a null
     * drawable posts a GetToken holding null.
     */
    override fun onDrawable(drawable: Drawable?) {
        val target = delegate as GetShareToken
        target.post(GetToken(if (drawable != null) target.wrap(drawable) else null))
    }

    /**
     * Does nothing while the delegate is null, that is, before onRegistered has run. The event is
     * turned into JSON by toEventJson, given a fixed prefix and submitted with the milliseconds
     * elapsed since the writer's start time.
     */
    override fun onEvent(bundle: Bundle, name: String) {
        val handler = delegate as BreadcrumbHandler?
        if (handler != null) {
            try {
                val ref = "\$A\$:" + toEventJson(bundle, name)
                val writer = handler.writer
                val elapsed = System.currentTimeMillis() - writer.startTime
                writer.workers.common.submit(SessionEvent(writer, elapsed, ref, 0))
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    /**
     * Registers each migration by start version, then by end version; a second migration with the
     * same pair replaces the first after a ROOM warning, so adding two 1→2 migrations keeps the
     * later one.
     */
    fun addMigrations(vararg migrations: SchemaMigration) {
        for (migration in migrations) {
            val start = migration.startVersion
            val end = migration.endVersion
            @Suppress("UNCHECKED_CAST")
            val byStart = delegate as LinkedHashMap<Int, TreeMap<Int, SchemaMigration>>
            // getOrPut creates the inner map the first time a start version is seen.
            val targets = byStart.getOrPut(start) { TreeMap() }
            if (targets.containsKey(end)) {
                Log.w("ROOM", "Overriding migration " + targets[end] + " with " + migration)
            }
            targets[end] = migration
        }
    }

    /**
     * Builds the binary class name by replacing dots in the relative name with $ and prefixing the
     * package unless it is root: package a.b with Outer.Inner gives a.b.Outer$Inner. Returns null
     * when loading fails or createKotlinClass yields null.
     */
    fun loadKotlinClass(classId: ClassRef, jvmMetadataVersion: MetadataVersion): MultiHandler? {
        val relativeName = classId.relativeClassName().asString().replace('.', '$')
        val fqName = if (classId.packageFqName().isRoot()) relativeName else "${classId.packageFqName()}.$relativeName"
        val cls = ClassLoaderUtils.tryLoadClass(delegate as ClassLoader, fqName) ?: return null
        val valueOrNull = Analytics.createKotlinClass(cls)
        return if (valueOrNull != null) MultiHandler(valueOrNull) else null
    }

    /**
     * A nested class first resolves its declaring class recursively, then looks itself up by short
     * name in that class's inner-classes scope; a top-level class resolves through its package's
     * first fragment. Null results when the parent cannot be resolved, the found classifier is not
     * a ClassDescriptor, or no fragment exists.
     */
    fun resolveClassDescriptor(javaClass: ClassFile): ClassDescriptor? {
        val fqName = javaClass.fqName()
        val declaringClass = javaClass.type.declaringClass
        val parentClass = if (declaringClass != null) ClassFile(declaringClass) else null
        if (parentClass != null) {
            val parentDescriptor = resolveClassDescriptor(parentClass)
            val innerClassesScope = parentDescriptor?.innerClassesScope()
            val contributedClassifier = innerClassesScope?.findClassifier(javaClass.shortName(), LayoutCoordinatesKind.FROM_JAVA_LOADER)
            if (contributedClassifier is ClassDescriptor) {
                return contributedClassifier
            }
        } else {
            val fragments = (delegate as FragmentProvider).packageFragments(fqName.parent())
            val fragment = fragments.firstOrNull() ?: return null
            val deserialization = fragment.components.resolver
            return deserialization.resolveClass(javaClass.shortName(), javaClass)
        }
        return null
    }

    private fun recordError(e: Throwable) {
    }

    /**
     * Only a RefreshException reschedules the token refresh; any other exception is ignored.
     */
    override fun onFailure(it: Exception) {
        if (it is RefreshException) {
            val coreConfiguration = TokenRefresher.LOGGER
            coreConfiguration.debug("Failure to refresh token; scheduling refresh after failure")
            val refresher = (delegate as RefreshHolder).refresher as TokenRefresher
            val nextBackoffInterval = refresher.delaySeconds
            // Doubles the delay in seconds up to 960; unknown values restart at 30
            refresher.delaySeconds = when (nextBackoffInterval.toInt()) {
                30, 60, 120, 240, 480 -> 2L * nextBackoffInterval
                960 -> 960L
                else -> 30L
            }
            // With a current delay of 120 the new delay is 240, so nextRefreshAt becomes now +
            // 240000 ms and the refresh runnable is posted with that same 240000 ms delay.
            val now = System.currentTimeMillis()
            refresher.nextRefreshAt = refresher.delaySeconds * 1000L + now
            coreConfiguration.debug(Texts.prefixed(refresher.nextRefreshAt, "Scheduling refresh for "))
            refresher.handler.postDelayed(refresher.refreshRunnable, refresher.delaySeconds * 1000L)
        }
    }

    /**
     * Kind 2 closes the ClosableHandle delegate, kind 3 ignores the error, and every other kind
     * hands it to the Callback2 delegate.
     */
    override fun onFailure(error: Throwable) {
        when (kind) {
            2 -> (delegate as ClosableHandle).close()
            3 -> {}
            else -> (delegate as Callback2).onError(error)
        }
    }

    /**
     * Counts the latch down whether the task succeeded, failed or was cancelled, so a thread
     * waiting on it wakes up in every case.
     */
    override fun onComplete(it: Task<Any?>) {
        (delegate as CountDownLatch).countDown()
    }

    /**
     * Kind 2 ignores the result and kind 3 runs the DeferredAction; other kinds pass the result to
     * Callback2, and if onResult throws, the same callback's onError receives that throwable.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            2 -> {
                val _void = result as Void?
            }
            3 -> {
                val _void = result as Void?
                (delegate as DeferredAction).run()
            }
            else -> {
                val callback2 = delegate as Callback2
                try {
                    callback2.onResult(result)
                } catch (throwable: Throwable) {
                    callback2.onError(throwable)
                }
            }
        }
    }

    /**
     * Holds the controller's monitor for the whole handling, so concurrent uncaught exceptions are
     * processed one after another, and this thread stays blocked in ReportTaskWaiter.await until
     * the crash task finishes or times out.
     */
    fun recordUncaught(settings: ResolverHolder, thread: Thread, e: Throwable) {
        val controller = delegate as CrashController
        synchronized(controller) {
            val message = "Handling uncaught exception \"" + e + "\" from thread " + thread.name
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            val timestamp = System.currentTimeMillis()
            val worker = controller.workers.common
            val crashTask = CrashTask(controller, timestamp, e, thread, settings)
            val task2: Task<*>
            synchronized(worker.lock) {
                // Chaining onto the current tail under the worker lock makes the crash task run
                // after all work already queued, and storing the result as the new tail orders
                // later work after it.
                val next = worker.tail.continueWithTask(worker.executor, TaskContinuation(crashTask, 21))
                worker.tail = next
                task2 = next
            }
            try {
                ReportTaskWaiter.await(task2)
            } catch (e2: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e3: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e3)
            }
        }
    }

    /**
     * For kind 6, emits "1" followed by one status code per ProductMetrics constant in declaration
     * order, using UNSET's code for constants with no entry; other kinds use the default Object
     * string.
     */
    override fun toString(): String {
        return when (kind) {
            6 -> {
                val sb = StringBuilder("1")
                for (metrics in ProductMetrics.values()) {
                    @Suppress("UNCHECKED_CAST")
                    val status = (delegate as EnumMap<ProductMetrics, LogLevelValue>)[metrics] ?: LogLevelValue.UNSET
                    sb.append(status.code)
                }
                sb.toString()
            }
            else -> super.toString()
        }
    }

    /**
     * The three Image.Plane accessors give the plane's pixel data and the byte distances between
     * adjacent pixels and between rows in that buffer.
     */
    fun getViewBuffer(): ByteBuffer {
        return (delegate as Image.Plane).buffer
    }

    fun getPixelStride(): Int {
        return (delegate as Image.Plane).pixelStride
    }

    fun getRowStride(): Int {
        return (delegate as Image.Plane).rowStride
    }

    /**
     * Suspends on the NetworkApi delegate and returns its Result unchanged.
     */
    suspend fun getSafeScore(): Result<Any?> {
        return (delegate as NetworkApi).getProductHistory(100, "safe_score")
    }

    suspend fun sendMistakeReport(request: VelroVioDataRequest, items: ArrayList<Any?>): Result<Any?> {
        return (delegate as VelroVioApi).velroVio(request, items)
    }

    /**
     * Unregisters only while a sensor is held, then clears sensor and state, so calling it again
     * finds no sensor and skips unregistering.
     */
    fun unregisterShakeListener() {
        val notifier = delegate as ShakeDetector
        Analytics.tag(LogTree.DEFAULT, "SENSOR")
        DebugLog.mark()
        if (notifier.sensor != null) {
            notifier.sensorManager.value.unregisterListener(notifier, notifier.sensor)
            notifier.sensor = null
            notifier.state = null
        }
    }

    /**
     * Holds both this object's monitor and the storage lock while clearing every preference;
     * apply() writes to disk in the background, so the file may not be updated yet when this
     * returns.
     */
    @Synchronized
    fun clearStorage() {
        val storage = delegate as SignInStorage
        val lock = storage.lock
        lock.lock()
        try {
            storage.preferences.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    /**
     * Maps the source code to a status: -20 and 0 both mean API, -30, -10 and 30 have their own
     * statuses, and any other code stores UNSET; setSource(type, 30) stores INITIALIZATION. Needs
     * an EnumMap delegate from the map constructor or the default kind branch.
     */
    fun setSource(type: ProductMetrics, code: Int) {
        val status = when (code) {
            -30 -> LogLevelValue.TCF
            -20 -> LogLevelValue.API
            -10 -> LogLevelValue.MANIFEST
            0 -> LogLevelValue.API
            30 -> LogLevelValue.INITIALIZATION
            else -> LogLevelValue.UNSET
        }
        @Suppress("UNCHECKED_CAST")
        (delegate as EnumMap<ProductMetrics, LogLevelValue>)[type] = status
    }

    /**
     * Overwrites any earlier status for this type, including one set through setSource.
     */
    fun setStatus(type: ProductMetrics, status: LogLevelValue) {
        @Suppress("UNCHECKED_CAST")
        (delegate as EnumMap<ProductMetrics, LogLevelValue>)[type] = status
    }

    /**
     * Errors and warnings use the service category when service is true, the external one when
     * internal is false, and the plain one otherwise; DEBUG and VERBOSE have their own categories,
     * and any other level logs as info.
     */
    override fun zza(level: zzs, message: String?, args: List<Any?>, service: Boolean, internal: Boolean) {
        val host: AppLogger = delegate as MeasurementHost
        val category: LogCategory = when (level) {
            zzs.DEBUG -> host.logger().debug
            zzs.ERROR -> if (service) {
                host.logger().serviceError
            } else if (!internal) {
                host.logger().externalError
            } else {
                host.logger().error
            }
            zzs.WARN -> if (service) {
                host.logger().serviceWarning
            } else if (!internal) {
                host.logger().externalWarning
            } else {
                host.logger().warning
            }
            zzs.VERBOSE -> host.logger().verbose
            else -> host.logger().info
        }
        // One to three args are passed separately; an empty list or more than three logs the
        // message alone, so four args produce category.log(message).
        when (args.size) {
            1 -> category.log(message, args[0])
            2 -> category.log(message, args[0], args[1])
            3 -> category.log(message, args[0], args[1], args[2])
            else -> category.log(message)
        }
    }

    companion object {
        @JvmField
        var instance: HitResult? = null

        @JvmStatic
        fun getInstance(context: Context): HitResult = synchronized(HitResult::class.java) {
            val applicationContext = context.applicationContext
            instance ?: HitResult(context = applicationContext).also { instance = it }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun toEventJson(bundle: Bundle, str: String): String {
            val json = JSONObject()
            val paramsJson = JSONObject()
            for (key in bundle.keySet()) {
                paramsJson.put(key, bundle[key])
            }
            json.put("name", str)
            json.put("parameters", paramsJson)
            return json.toString()
        }

        @JvmStatic
        fun countWrappedLines(i: Int, i2: Int): Int {
            var i3 = 0
            var i4 = 0
            for (i5 in 0 until i) {
                i4++
                if (i4 == i2) {
                    i3++
                    i4 = 0
                } else if (i4 > i2) {
                    i3++
                    i4 = 1
                }
            }
            return if (i4 + 1 > i2) i3 + 1 else i3
        }
    }
}
