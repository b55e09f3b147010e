/*
 * Groups unrelated adapters and helpers behind one class, with the `variant` number choosing what
 * `create` and both `zza` overloads build or return. The pipeline overrides hand out the constant
 * handle 1, return bytes from a fixed call and do no frame work. The companion holds standalone
 * helpers: analytics upload settings, a stream-to-file copy, avatar lookup, ingredient-name
 * joining and splitting, and profile JSON encoding and decoding. It also keeps a shared timeout
 * queue. `scheduleTimeout` inserts nodes in order of expiry under `Segment.lock`, and `takeNext`
 * removes expired nodes from the front, so `takeNext` needs a prior `scheduleTimeout` to have
 * created the queue head.
 */
package app.sync

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.amplitude.android.Amplitude
import com.google.android.gms.internal.measurement.zzns
import com.google.android.gms.internal.measurement.zzny
import com.google.android.gms.internal.measurement.zzow
import com.google.android.gms.internal.measurement.zzpu
import com.google.android.gms.internal.measurement.zzpz
import com.google.android.gms.internal.mlkit_vision_text_common.zzbk
import com.google.android.gms.internal.mlkit_vision_text_common.zzr
import com.google.android.gms.internal.mlkit_vision_text_common.zzu
import com.google.android.gms.internal.mlkit_vision_text_common.zzuz
import com.google.android.gms.internal.mlkit_vision_text_common.zzv
import com.google.android.gms.internal.mlkit_vision_text_common.zzy
import com.google.android.libraries.vision.visionkit.pipeline.f0_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import app.bytes.Segment
import app.bytes.WatchdogThread
import app.review.model.EmptyProfile
import app.review.model.EntityBase
import app.review.model.SkinProfile
import app.review.model.UserReviewProfileHair
import app.user.UserAvatar
import app.serialization3.JsonFormat
import app.ingredients.model.Ingredient
import app.item2.Analytics
import app.velrovio.UploadConfig
import app.delegate2.ComponentContext
import app.delegate2.ComponentFactory
import app.components.ScopedComponentContext
import app.mlcommon.MlContext
import app.mlcommon.TaskExecutor
import app.mlloader.ModelLoader
import app.recognizer.RecognizerFactory
import app.recognizer.RecognizerPool
import app.text.RecognizedText
import app.text.RecognizedTextResult
import app.geometry.GeometryUtils
import app.textconfig.TextConstants
import app.db.OpenHelper
import app.db.OpenHelperConfiguration
import app.db.OpenHelperFactory
import app.db.framework.FrameworkOpenHelper
import app.persistence.DatabaseCallback
import app.events.EventCallback

// What most overrides return or build depends on [variant].
class MultiAdapter(val variant: Int) : ResultHandler, com.google.android.libraries.vision.visionkit.pipeline.alt.a_2, EventCallback, ComponentFactory, kotlin.coroutines.f_2, zzu, OpenHelperFactory {
    /**
     * The view is ignored and `variant` is fixed at 17, which no branch names, so this instance
     * takes the fallback branch of `create`, `zza()` and `zza(value)`.
     */
    constructor(view: RecyclerView) : this(17)

    /**
     * The context must be a `ScopedComponentContext` or the cast throws. Variant 15 builds a
     * `ModelLoader` from the registered `MlContext`, and every other variant builds a
     * `RecognizerFactory` from the registered pool and executor.
     */
    override fun create(context: ComponentContext): Any = when (variant) {
        15 -> {
            ModelLoader(
                (context as ScopedComponentContext).get(MlContext::class.java) as MlContext,
            )
        }

        else -> {
            val scoped = context as ScopedComponentContext
            RecognizerFactory(
                scoped.get(RecognizerPool::class.java) as RecognizerPool,
                scoped.get(TaskExecutor::class.java) as TaskExecutor,
            )
        }
    }

    /**
     * Passes the configuration's fields straight through; a null context, name or callback fails
     * the non-null casts with an exception.
     */
    override fun createHelper(configuration: OpenHelperConfiguration): OpenHelper {
        return FrameworkOpenHelper(
            configuration.context as Context,
            configuration.name as String,
            configuration.callback as DatabaseCallback,
            configuration.noBackupDirectory,
            configuration.allowDataLoss,
        )
    }

    /**
     * Ignores all arguments; like every `initialize*` method here it returns 1, so each handle
     * later passed to `process`, `stop` or `close` is that constant.
     */
    override fun initialize(config: ByteArray?, frameManager: Long, frameBufferReleaseCallback: Long, isolationCallback: Long, resultsCallback: Long, flags: Long): Long {
        return 1L
    }

    override fun initializeFrameBufferReleaseCallback(frameManager: Long): Long {
        return 1L
    }

    override fun initializeFrameManager(): Long {
        return 1L
    }

    override fun initializeIsolationCallback(): Long {
        return 1L
    }

    override fun initializeResultsCallback(): Long {
        return 1L
    }

    /**
     * Ignores the frame and its geometry and returns the array from `f0_2.a().zbl()`, as the
     * bitmap and YUV variants below also do.
     */
    override fun process(pipeline: Long, frameManager: Long, timestamp: Long, image: ByteArray?, width: Int, height: Int, stride: Int, rotation: Int): ByteArray {
        return f0_2.a().zbl()
    }

    override fun processBitmap(pipeline: Long, timestamp: Long, bitmap: Bitmap?, width: Int, height: Int, stride: Int, rotation: Int): ByteArray {
        return f0_2.a().zbl()
    }

    override fun processYuvFrame(
        pipeline: Long,
        timestamp: Long,
        yPlane: ByteBuffer?,
        uPlane: ByteBuffer?,
        vPlane: ByteBuffer?,
        width: Int,
        height: Int,
        yStride: Int,
        uvStride: Int,
        pixelStride: Int,
        rotation: Int,
    ): ByteArray {
        return f0_2.a().zbl()
    }

    /**
     * Has no body, so starting a pipeline has no effect.
     */
    override fun start(pipeline: Long) {
    }

    /**
     * Reports success without stopping anything.
     */
    override fun stop(pipeline: Long): Boolean {
        return true
    }

    /**
     * Returns at once, since nothing here runs in the background.
     */
    override fun waitUntilIdle(pipeline: Long) {
    }

    /**
     * Variants 0 to 3 each pick their own factory call; any other value, such as 17 from the view
     * constructor, gets `zzow.zzc()`.
     */
    override fun zza(): Any {
        return when (variant) {
            0 -> zzpz.zzb()
            1 -> zzny.zzb()
            2 -> zzns.zzb()
            3 -> zzpu.zzf()
            else -> zzow.zzc()
        }
    }

    /**
     * Variant 25 only wraps the value. Any other variant converts it field by field, and a value
     * of the wrong type for the chosen branch throws `ClassCastException`.
     */
    override fun zza(value: Any?): Any {
        return when (variant) {
            25 -> {
                RecognizedTextResult(value as zzuz)
            }

            else -> {
                // This cast also smart-casts `value`, so the lines below can read its fields
                // directly.
                value as zzr
                val defaults: zzv = TextConstants.defaultValue
                val points = GeometryUtils.toPoints(value.zzb)
                // When `zzy.zzb` is true for the text field, an empty string is used instead of
                // that field.
                val text = if (zzy.zzb(value.zzd)) "" else value.zzd
                // The rectangle is derived from the same points the result carries, so both
                // describe one shape.
                val bounds: Rect = GeometryUtils.boundingRect(points)
                // The fallback `"und"` is the standard tag for an undetermined language.
                val language = if (zzy.zzb(value.zzf)) "und" else value.zzf
                val confidence = value.zzb.zze
                zzbk.zzh()
                RecognizedText(text, bounds, points, language)
            }
        }
    }

    /**
     * These callback hooks have empty bodies, so ready signals and events are dropped.
     */
    override fun onReady() {}

    /**
     * Nothing is released, since the handles passed in are only the constant 1.
     */
    override fun close(pipeline: Long, frameManager: Long, frameBufferReleaseCallback: Long, isolationCallback: Long, resultsCallback: Long) {}
    override fun onEvent(type: Int, data: Any?) {}
    override fun zba() {}

    companion object {
        @JvmStatic
        fun toAmplitudeEvent(amplitude: Amplitude, userId: String?): UploadConfig {
            // The cast throws if the instance's configuration is not
            // `com.amplitude.android.Configuration`.
            val configuration = amplitude.a as com.amplitude.android.Configuration

            // The timestamp is computed from the instance at call time, and `userId` is passed
            // through as given, null included.
            return UploadConfig(
                source = configuration.b,
                offset = configuration.e,
                timestamp = configuration.g.b(amplitude),
                userId = userId,
                isLimitEventUpload = amplitude.o,
            )
        }

        /**
         * Copies [inputStream] into a new file at [pathToSave] and always closes the stream once copying starts.
         * Returns null if the file already exists or the copy fails.
         */
        @Throws(IOException::class)
        @JvmStatic
        fun copyToFile(inputStream: InputStream, pathToSave: String): String? {
            val f = File(pathToSave)
            // This early return comes before the `try`, so the stream is not closed here and stays
            // the caller's to close.
            if (f.exists()) {
                Analytics.logger.warn()
                return null
            }
            try {
                try {
                    // `use` closes the output even when reading or writing throws, before the
                    // catch below deletes the file.
                    FileOutputStream(pathToSave).use {
                        val buffer = ByteArray(4 * 1024)
                        var read: Int
                        // `also` stores each count in `read` before the test, so the loop ends
                        // only when `read` returns -1.
                        while (inputStream.read(buffer).also { n ->
                                read = n
                            } != -1
                        ) {
                            // Only `read` bytes are written because a read may fill the buffer
                            // partly. For example, 10000 bytes arrive as 4096, 4096 and then 1808.
                            it.write(buffer, 0, read)
                        }
                        it.flush()
                    }
                } catch (e: Exception) {
                    // Any exception, from read or write, yields null. A partly written file is
                    // removed, so a later call for that path can copy again.
                    Analytics.logger.error()
                    f.delete()
                    return null
                }
                // The path is returned only after the output was flushed and closed; the `finally`
                // still closes the input.
                return pathToSave
            } finally {
                inputStream.close()
            }
        }

        @JvmStatic
        fun findByIdOrDefault(model: MultiAdapter, id: Int): UserAvatar {
            // A new random default is drawn on each call, so an unknown id can give a different
            // avatar every time, while a known id always gives its match.
            val default = UserAvatar.entries.random()
            return findById(id, default)
        }

        @JvmStatic
        fun findById(id: Int, default: UserAvatar): UserAvatar {
            // The first entry in declaration order with that id wins; with no match the given
            // default is returned.
            return UserAvatar.entries.find { it.id == id } ?: default
        }

        @JvmStatic
        fun joinNames(ingredients: List<Ingredient>?): String? = ingredients?.takeIf { it.isNotEmpty() }?.map(Ingredient::name)
            ?.joinToString(separator = ";")

        @JvmStatic
        fun parseNameList(names: String?): ArrayList<Ingredient>? = names?.takeIf { it.isNotEmpty() }?.split(";")
            ?.map(Ingredient::valueOf) as ArrayList<Ingredient>?

        @JvmStatic
        fun parseProfile(json: String): EntityBase {
            return when {
                // The checks are plain substring tests in this order, so text containing both
                // `hair_type` and `skin_type` decodes as a hair profile.
                json.contains("hair_type") -> JsonFormat.Default.decode(json, UserReviewProfileHair.serializer())
                json.contains("skin_type") -> JsonFormat.Default.decode(json, SkinProfile.serializer())
                else -> EmptyProfile
            }
        }

        @JvmStatic
        fun serializeProfile(profile: EntityBase): String = when (profile) {
            // `"{}"` contains neither key, so `parseProfile` maps it back to `EmptyProfile`.
            EmptyProfile -> "{}"
            is UserReviewProfileHair -> JsonFormat.Default.encode(UserReviewProfileHair.serializer(), profile)
            is SkinProfile -> JsonFormat.Default.encode(SkinProfile.serializer(), profile)
        }

        @JvmStatic
        fun scheduleTimeout(node: Segment, timeoutNanos: Long, hasDeadline: Boolean) {
            // Every queue change below happens while holding this lock, and it is released in
            // `finally` even when the assertion throws.
            val lock = Segment.lock
            lock.lock()
            try {

            // The watchdog thread and the queue head are created lazily on first use.
            if (Segment.head == null) {
                Segment.head = Segment()
                // As a daemon, the watchdog thread does not keep the process alive on its own.
                WatchdogThread("Okio Watchdog").apply {
                    isDaemon = true
                }.start()
            }

            val now = System.nanoTime()

            if (timeoutNanos != 0L && hasDeadline) {
                // Compute the earliest event; either timeout or deadline.
                node.timeoutAt = Math.min(timeoutNanos, node.deadlineNanoTime() - now) + now
            } else if (timeoutNanos != 0L) {
                node.timeoutAt = timeoutNanos + now
            } else if (hasDeadline) {
                node.timeoutAt = node.deadlineNanoTime()
            } else {
                // A node with neither a timeout nor a deadline has no expiry time, so scheduling
                // it is rejected.
                throw AssertionError()
            }

            // Insert the node in sorted order.
            val remainingNanos = node.timeoutAt - now
            var prev = Segment.head!!
            var next: Segment?
            while (true) {
                next = prev.next
                // Times are compared as offsets from `now`, because `nanoTime` values only make
                // sense as differences. The strict `<` puts a new node after existing nodes with
                // the same expiry.
                if (next == null || remainingNanos < next.timeoutAt - now) break
                prev = next
            }
            node.next = next
            prev.next = node
            // A signal is sent only when the node becomes the first entry, the only case that
            // shortens the earliest wait.
            if (prev == Segment.head) Segment.condition.signal()
            } finally {
                lock.unlock()
            }
        }

        @Throws(InterruptedException::class)
        @JvmStatic
        fun takeNext(): Segment? {

            // `head!!` throws if `scheduleTimeout` has never run, because that is where the head
            // is created.
            val head = Segment.head!!
            val f = head.next

            if (f == null) {
                // Queue is empty: wait once for the idle timeout and return the head if it stayed empty.
                val start = System.nanoTime()
                Segment.condition.await(Segment.idleTimeoutMillis, TimeUnit.MILLISECONDS)
                // An early wake, or a node added meanwhile, returns null, so the caller checks
                // again; the head itself is returned only after a full idle wait.
                return if (Segment.head!!.next == null && System.nanoTime() - start >= Segment.idleTimeoutNanos) Segment.head else null
            }
            // For example, a node due 3 ms from now gives 3,000,000 ns, so the wait below runs and
            // null is returned.
            val waitNanos = f.timeoutAt - System.nanoTime()

            // The head of the queue hasn't timed out yet.
            if (waitNanos > 0) {
                // Wait for it, then return null to say nothing timed out yet.
                Segment.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }

            // The head of the queue has timed out. Remove it.
            Segment.head!!.next = f.next
            // Clearing the link detaches the removed node from the rest of the queue.
            f.next = null
            f.state = 2
            return f
        }
    }
}
