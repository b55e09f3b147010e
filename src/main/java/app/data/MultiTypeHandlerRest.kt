/*
 * Puts many unrelated roles into one class that stores two untyped values, primary and secondary.
 * What those values mean is set by the constructor used and the kind it passes. Each method casts
 * the fields to the types its own role expects, so calling a method on an instance built for
 * another role fails with ClassCastException or NullPointerException. The roles include a read of
 * last_uv_index, billing log entries sent to a sink, and camera capture results turned into EXIF
 * tags and autofocus, exposure, white-balance and flash states. Others read annotation lists from
 * protobuf messages, forward fragment lifecycle callbacks, hold a cross-process file lock, and
 * walk layout nodes recursively.
 */
package app.data

// The members of MultiTypeHandler's other roles (R8 merged them into it: SDK, camera, crash-reporting, reflection and
// repository internals), moved here verbatim so that MultiTypeHandler builds as the OnSkinDatabase DAO; out of the build.

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CaptureResult
import android.util.Log
import android.view.Surface

import app.tasks2.FlowStepCollector

import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzhv
import com.google.android.gms.internal.play_billing.zzhx
import com.google.android.gms.internal.play_billing.zzib
import com.google.android.gms.internal.play_billing.zziq
import com.google.android.gms.internal.play_billing.zzis
import com.google.android.gms.internal.play_billing.zzja
import com.google.android.gms.internal.play_billing.zzji
import com.google.android.gms.internal.play_billing.zzjo

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.BufferUnderflowException
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import c0.a

/**
 * Holds two values whose meaning depends on [kind]; each member only works for the kinds that set them up.
 */
class MultiTypeHandlerRest(
    @JvmField val kind: Int,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
) : f0.c_2, fb0.d0_2, ic0.c_2, je0.f_2, c0.p_2, z10.g0_2 {

    /**
     * The swapped flag only selects this overload; arguments given as secondary then primary are
     * put back in the primary-then-secondary order of the main constructor.
     */
    constructor(kind: Int, secondary: Any?, primary: Any?, swapped: Boolean) : this(kind, primary, secondary)

    /**
     * Kind 6 stores a z1.d_2 built on a 16-slot array, and kind 13 leaves both fields null. Any
     * other kind gets a fresh lock object in primary and an empty LinkedHashMap in secondary, the
     * pair that initCameras and copyValues expect.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            6 -> {
                primary = z1.d_2(arrayOfNulls<h3.e0_2>(16))
            }

            13 -> {}

            else -> {
                primary = Any()
                secondary = LinkedHashMap<Any?, Any?>()
                HashSet<Any?>()
            }
        }
    }

    /**
     * Kind 16: primary keeps the session info that every log entry is built with, and secondary
     * keeps the sink that receives the entries. The sink is stored even when setting up its
     * transport threw.
     */
    constructor(context: Context, session: zzis) : this(16, session, null) {
        val billingLogger = h7.v_2()
        try {
            // Set up the transport used to send billing logs; a failure is only flagged on the sink.
            i20.t_2.b(context)
            // The sink's c field is set only when the whole chain of calls succeeds; otherwise the
            // catch below leaves c unset and sets b.
            billingLogger.c = i20.t_2.a().c(g20.a_2.e).a("PLAY_BILLING_LIBRARY", f20.c_2("proto"), q2.p0_2(13))
        } catch (e: Throwable) {
            billingLogger.b = true
        }
        secondary = billingLogger
    }

    /**
     * Kind 15: builds a query with no arguments that lists last_uv_index rows newest first. It
     * wraps them in an observable flow over that table, using LocationQueryCallable kind 1, and
     * keeps the flow inside a FlowStepCollector of kind 27 in secondary.
     */
    constructor(dao: UvIndexDao) : this(15, dao, null) {
        val query = a8.t_2.n(0, "\n        SELECT * FROM last_uv_index\n        ORDER BY timestamp DESC\n    ")

        val flow = uv.e_2.E(
            dao.database as h7.t_2,
            false,
            arrayOf("last_uv_index"),
            LocationQueryCallable(dao, query, 1)
        )

        secondary = FlowStepCollector(flow, 27)
    }

    /**
     * Kind 7: primary holds the protocol whose extensions the annotation readers look up, and
     * secondary holds the EntityInsertionAdapter that deserializes each annotation found.
     */
    constructor(module: wa0.z_2, notFoundClasses: i8.g_2, protocol: hc0.a_2) : this(7, protocol, null) {
        secondary = EntityInsertionAdapter(module, notFoundClasses)
    }

    /**
     * Kind 9: primary holds the list of registered holders that the dispatch methods walk, and
     * secondary holds the fragment manager whose parent the calls are forwarded to.
     */
    constructor(fragmentManager: l6.a0_2) : this(9, CopyOnWriteArrayList<l6.s_2>(), fragmentManager)

    /**
     * Kind 5: the states map goes into primary; secondary is built from a label and a callback of
     * kind 14 that holds this instance.
     */
    constructor(
        states: Map<*, *>
    ) : this(5, states, null) {
        secondary = lc0.l_2("Java nullability annotation states").d(a1.h0_2(this, 14))
    }

    /**
     * Kind 10: primary is the internal class name that addFunctionSignature prefixes to every
     * signature, and secondary is the holder whose map receives the signatures.
     */
    constructor(holder: je0.h_2, className: String) : this(10, className, holder)

    /**
     * Kind 1 passes a0.k_2 with code 0 and the Surface in secondary to the consumer in primary;
     * onFailure sends code 1 instead. Every other kind calls E on the b field of secondary.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            1 -> {
                (primary as h5.a_2).accept(a0.k_2(0, secondary as Surface))
            }

            else -> {
                (secondary as b0.t_2).b.E()
            }
        }
    }

    /**
     * Kind 1 first calls fb0.h_2.A with the message and whether t is an a0.x1_2, then reports code
     * 1 for the Surface. Other kinds act only when the g flag of the request's c is false.
     */
    override fun onFailure(t: Throwable) {
        when (kind) {
            1 -> {
                fb0.h_2.A("Camera surface session should only fail with request cancellation. Instead failed due to:\n$t", t is a0.x1_2)
                (primary as h5.a_2).accept(a0.k_2(1, secondary as Surface))
            }

            else -> {
                val captureHandler = secondary as b0.t_2
                val request = primary as n1.o_2
                if (!(request.c as b0.r_2).g) {
                    // The error is reported under the id of the first request in the list; an
                    // empty list would throw here.
                    val requestId = ((request.b as ArrayList<*>)[0] as c0.i0_2).a()
                    // A t that is already an a0.a1_2 is passed on unchanged; anything else is
                    // wrapped with this message.
                    val error = if (t is a0.a1_2) t else a0.a1_2("Failed to submit capture request", t)
                    val captureError = b0.e_2(requestId, error)
                    val router = captureHandler.c
                    na0.h0_2.i()
                    (router.f as b0.a_2).i.accept(captureError)
                    captureHandler.b.E()
                }
            }
        }
    }

    /**
     * Reads the list stored under protocol extension h; a missing list gives an empty result. Each
     * entry is deserialized with the container's name resolver.
     */
    override fun t(
        container: ic0.x_2,
        proto: qb0.t_2
    ): List<Any?> {
        val annotations =
            proto.m((primary as hc0.a_2).h) as List<qb0.g_2>? ?: emptyList()

        return annotations.map { annotationProto ->
            (secondary as EntityInsertionAdapter).deserializeAnnotation(annotationProto, container.b as sb0.f_2)
        }
    }

    /**
     * Always returns an empty list, so the adapter in secondary is never called.
     */
    override fun p(
        container: ic0.x_2,
        proto: qb0.g0_2
    ): List<Any?> {
        return emptyList<qb0.g_2>().map { annotationProto ->
            (secondary as EntityInsertionAdapter).deserializeAnnotation(annotationProto, container.b as sb0.f_2)
        }
    }

    /**
     * Always returns an empty list, as p does.
     */
    override fun j(
        container: ic0.x_2,
        proto: qb0.g0_2
    ): List<Any?> {
        return emptyList<qb0.g_2>().map { annotationProto ->
            (secondary as EntityInsertionAdapter).deserializeAnnotation(annotationProto, container.b as sb0.f_2)
        }
    }

    /**
     * The list is read from the container's e message under extension c. The result ArrayList is
     * sized to the number of annotations.
     */
    override fun h(
        container: ic0.v_2
    ): ArrayList<Any?> {
        val annotations: List<qb0.g_2> = container.e.m((primary as hc0.a_2).c) as List<qb0.g_2>? ?: emptyList()

        return annotations.mapTo(ArrayList<Any?>(annotations.size)) { proto ->
            (secondary as EntityInsertionAdapter).deserializeAnnotation(proto, container.b as sb0.f_2)
        }
    }

    /**
     * Unlike the container-based readers, this one uses the nameResolver passed in directly.
     */
    override fun b(
        proto: qb0.q0_2,
        nameResolver: sb0.f_2
    ): ArrayList<Any?> {
        val annotations: List<qb0.g_2> = proto.m((primary as hc0.a_2).k) as List<qb0.g_2>? ?: emptyList()

        return annotations.mapTo(ArrayList<Any?>(annotations.size)) { annotationProto ->
            (secondary as EntityInsertionAdapter).deserializeAnnotation(annotationProto, nameResolver)
        }
    }

    /**
     * The extension depends on the message type: qb0.l_2 uses b and qb0.y uses d. qb0.g0_2 uses e,
     * f or g for kind ordinals 1, 2 or 3. Any other ordinal or message type throws
     * IllegalStateException.
     */
    override fun r(
        container: ic0.x_2,
        proto: wb0.b_2,
        kind: ic0.b_2
    ): List<Any?> {
        val protocol = primary as hc0.a_2
        val annotations: List<qb0.g_2> = when (proto) {
            is qb0.l_2 -> proto.m(protocol.b)
            is qb0.y -> proto.m(protocol.d)
            is qb0.g0_2 -> when (kind.ordinal) {
                1 -> proto.m(protocol.e)
                2 -> proto.m(protocol.f)
                3 -> proto.m(protocol.g)
                else -> throw IllegalStateException("Unsupported callable kind with property proto")
            }
            else -> throw IllegalStateException("Unknown message: $proto")
        } as List<qb0.g_2>? ?: emptyList()

        return annotations.map { annotationProto ->
            (secondary as EntityInsertionAdapter).deserializeAnnotation(annotationProto, container.b as sb0.f_2)
        }
    }

    /**
     * The annotations come only from the parameter proto, under extension j; callableProto, kind
     * and parameterIndex play no part in the result.
     */
    override fun l(
        container: ic0.x_2,
        callableProto: wb0.b_2,
        kind: ic0.b_2,
        parameterIndex: Int,
        proto: qb0.y0_2
    ): List<Any?> {
        val annotations =
            proto.m((primary as hc0.a_2).j) as List<qb0.g_2>? ?: emptyList()

        return annotations.map { annotationProto ->
            (secondary as EntityInsertionAdapter).deserializeAnnotation(annotationProto, container.b as sb0.f_2)
        }
    }

    override fun g(
        proto: qb0.v0_2,
        nameResolver: sb0.f_2
    ): ArrayList<Any?> {
        val annotations = proto.m((primary as hc0.a_2).l) as List<qb0.g_2>? ?: emptyList()

        return annotations.mapTo(ArrayList<Any?>(annotations.size)) { annotationProto ->
            (secondary as EntityInsertionAdapter).deserializeAnnotation(annotationProto, nameResolver)
        }
    }

    /**
     * Runs block on a fresh builder, then builds the key as the internal name, a dot, the name and
     * the descriptor. A return type longer than one character is wrapped as L...; so
     * java/lang/String becomes Ljava/lang/String;, while V stays V. An existing entry for the same
     * key is replaced.
     */
    fun addFunctionSignature(name: String, block: Function1<nb0.n_2, Unit>) {
        @Suppress("UNCHECKED_CAST") val signatures = (secondary as je0.h_2).b as MutableMap<String, Any?>

        val builder = nb0.n_2(this, name)
        block(builder)

        val internalName = primary as String
        val parameters = builder.a as ArrayList<Pair<*, *>>
        val parameterNames = parameters.map {
            it.first as String
        }
        val returnType = builder.b.first as String

        @Suppress("UNCHECKED_CAST")
        val jvmDescriptor = "$name(${
            parameterNames.joinToString("", transform = ob0.q_2.a as (String) -> CharSequence)
        })${returnType.let { desc ->
            if (desc.length > 1) "L$desc;" else desc
        }}"
        val signature = "$internalName.$jvmDescriptor"

        val returnTypeQualifiers = builder.b.second as nb0.p_2
        val parameterQualifiers = parameters.map {
            it.second as nb0.p_2
        }

        signatures[signature] = nb0.l_2(returnTypeQualifiers, parameterQualifiers)
    }

    override fun a(): c0.d2_2 {
        return primary as c0.d2_2
    }

    /**
     * Returns null when the proto has no value under extension i; otherwise the adapter resolves
     * that value against expectedType.
     */
    override fun o(
        container: ic0.x_2,
        proto: qb0.g0_2,
        expectedType: mc0.x_2
    ): Any? {
        val value = d0.p_2.M(proto, (primary as hc0.a_2).i) as qb0.d_2?
        value ?: return null
        return (secondary as EntityInsertionAdapter).resolveValue(
            expectedType,
            value,
            container.b as sb0.f_2
        )
    }

    /**
     * Checks the message and kind just as r does, throwing for the same cases, but always returns
     * an empty list.
     */
    override fun m(
        container: ic0.x_2,
        proto: wb0.b_2,
        kind: ic0.b_2
    ): List<Any?> {
        if (proto !is qb0.y) {
            if (proto !is qb0.g0_2) {
                throw IllegalStateException("Unknown message: $proto")
            }
            val ordinal = kind.ordinal
            if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                throw IllegalStateException("Unsupported callable kind with property proto for receiver annotations: $kind")
            }
        }

        return emptyList<qb0.g_2>().map { annotationProto ->
            (secondary as EntityInsertionAdapter).deserializeAnnotation(annotationProto, container.b as sb0.f_2)
        }
    }

    /**
     * Always returns null, whatever the container, proto or expected type.
     */
    override fun d(
        container: ic0.x_2,
        proto: qb0.g0_2, expectedType: mc0.x_2
    ): Any? {
        return null
    }

    override fun q(): CaptureResult = secondary as CaptureResult

    /**
     * After the parent's tags are set, each tag below is written only when the capture result has
     * that key. A BufferUnderflowException while reading the JPEG orientation is logged and
     * skipped, and the other tags are still written.
     */
    override fun c(exifBuilder: d0.k_2) {
        val result = secondary as CaptureResult
        super<c0.p_2>.c(exifBuilder)
        val metadataSettable = exifBuilder.a

        try {
            result.get(CaptureResult.JPEG_ORIENTATION)?.apply {
                exifBuilder.d(this)
            }
        } catch (e: BufferUnderflowException) {
            a0.e_2.h0("C2CameraCaptureResult", "Failed to get JPEG orientation.")
        }
        result.get(CaptureResult.SENSOR_EXPOSURE_TIME)?.apply {
            // Exposure time is given in nanoseconds and written in seconds: 10000000 ns becomes
            // 0.01.
            exifBuilder.c(
                "ExposureTime", this.toDouble().div(TimeUnit.SECONDS.toNanos(1)).toString(), metadataSettable
            )
        }
        result.get(CaptureResult.LENS_APERTURE)?.apply {
            exifBuilder.c(
                "FNumber", this.toString(), metadataSettable
            )
        }
        result.get(CaptureResult.SENSOR_SENSITIVITY)?.apply {
            val sensitivity = this
            // The boost is a percentage that is truncated to an Int before multiplying. With
            // sensitivity 400, a boost of 200 gives 800, while 150 gives 1 × 400 = 400. A missing
            // boost keeps 400.
            val filterFactor = result.get(CaptureResult.CONTROL_POST_RAW_SENSITIVITY_BOOST)?.div(100f)?.toInt()?.times(sensitivity) ?: sensitivity
            val sensitivityType = 3
            // Caps the value at 65535; for example, a computed 70000 is written as 65535.
            val photographicSensitivity = minOf(0xffff, filterFactor)
            exifBuilder.c(
                "SensitivityType", sensitivityType.toString(), metadataSettable
            )
            exifBuilder.c(
                "PhotographicSensitivity", photographicSensitivity.toString(), metadataSettable
            )
        }
        result.get(CaptureResult.LENS_FOCAL_LENGTH)?.apply {
            // The focal length is written as a rational in thousandths: 4.25 mm becomes 4250/1000.
            val currentMillimeters: Long = (this * 1000f).toLong()
            exifBuilder.c(
                "FocalLength", "$currentMillimeters/1000", metadataSettable
            )
        }
        result.get(CaptureResult.CONTROL_AWB_MODE)?.apply {
            // Mode 0 (CONTROL_AWB_MODE_OFF) is passed on as 2 and every other mode as 1. The tag
            // is 0 or 1 only when t.r_2.e returns 0 or 1; any other result writes null.
            val whiteBalance = when (t.r_2.e(
                when (this) {
                    0 -> 2
                    else -> 1
                }
            )) {
                0 -> 0.toString()
                1 -> 1.toString()
                else -> null
            }
            exifBuilder.c(
                "WhiteBalance", whiteBalance, metadataSettable
            )
        }
    }

    /**
     * Returns -1 when the result has no sensor timestamp.
     */
    override fun e(): Long {
        return secondary.run {
            this as CaptureResult
            get(CaptureResult.SENSOR_TIMESTAMP) ?: -1
        }
    }

    /**
     * Passive and active scans both count as SCANNING. A missing key gives UNKNOWN silently, while
     * an unrecognized value is logged first.
     */
    override fun s(): c0.n_2 {
        return secondary.run {
            this as CaptureResult
            get(CaptureResult.CONTROL_AF_STATE)?.let {
                when (it) {
                    CaptureResult.CONTROL_AF_STATE_INACTIVE -> c0.n_2.INACTIVE
                    CaptureResult.CONTROL_AF_STATE_PASSIVE_SCAN,
                    CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN -> c0.n_2.SCANNING
                    CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED -> c0.n_2.PASSIVE_FOCUSED
                    CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED -> c0.n_2.LOCKED_FOCUSED
                    CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED -> c0.n_2.LOCKED_NOT_FOCUSED
                    CaptureResult.CONTROL_AF_STATE_PASSIVE_UNFOCUSED -> c0.n_2.PASSIVE_NOT_FOCUSED
                    else -> {
                        a0.e_2.C("C2CameraCaptureResult", "Undefined af state: $it")
                        c0.n_2.UNKNOWN
                    }
                }
            } ?: c0.n_2.UNKNOWN
        }
    }

    /**
     * Precapture counts as SEARCHING; a missing key gives UNKNOWN without a log line.
     */
    override fun n(): c0.m_2 {
        return secondary.run {
            this as CaptureResult
            get(CaptureResult.CONTROL_AE_STATE)?.let {
                when (it) {
                    CaptureResult.CONTROL_AE_STATE_INACTIVE -> c0.m_2.INACTIVE
                    CaptureResult.CONTROL_AE_STATE_SEARCHING,
                    CaptureResult.CONTROL_AE_STATE_PRECAPTURE -> c0.m_2.SEARCHING
                    CaptureResult.CONTROL_AE_STATE_CONVERGED -> c0.m_2.CONVERGED
                    CaptureResult.CONTROL_AE_STATE_LOCKED -> c0.m_2.LOCKED
                    CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED -> c0.m_2.FLASH_REQUIRED
                    else -> {
                        a0.e_2.C("C2CameraCaptureResult", "Undefined ae state: $it")
                        c0.m_2.UNKNOWN
                    }
                }
            } ?: c0.m_2.UNKNOWN
        }
    }

    /**
     * The SEARCHING white-balance state maps to METERING.
     */
    override fun i(): c0.o_2 {
        return secondary.run {
            this as CaptureResult
            get(CaptureResult.CONTROL_AWB_STATE)?.let {
                when (it) {
                    CaptureResult.CONTROL_AWB_STATE_INACTIVE -> c0.o_2.INACTIVE
                    CaptureResult.CONTROL_AWB_STATE_SEARCHING -> c0.o_2.METERING
                    CaptureResult.CONTROL_AWB_STATE_CONVERGED -> c0.o_2.CONVERGED
                    CaptureResult.CONTROL_AWB_STATE_LOCKED -> c0.o_2.LOCKED
                    else -> {
                        a0.e_2.C("C2CameraCaptureResult", "Undefined awb state: $it")
                        c0.o_2.UNKNOWN
                    }
                }
            } ?: c0.o_2.UNKNOWN
        }
    }

    /**
     * Maps the flash state to 2 for unavailable or charging, 3 for ready, and 4 for fired or
     * partial. Both a missing key and an unrecognized value give 1; only an unrecognized value is
     * logged.
     */
    override fun k(): Int {
        return secondary.run {
            this as CaptureResult
            get(CaptureResult.FLASH_STATE)?.let {
                when (it) {
                    CaptureResult.FLASH_STATE_UNAVAILABLE,
                    CaptureResult.FLASH_STATE_CHARGING -> 2
                    CaptureResult.FLASH_STATE_READY -> 3
                    CaptureResult.FLASH_STATE_FIRED,
                    CaptureResult.FLASH_STATE_PARTIAL -> 4
                    else -> {
                        a0.e_2.C("C2CameraCaptureResult", "Undefined flash state: $it")
                        1
                    }
                }
            } ?: 1
        }
    }

    /**
     * Maps off and EDOF to 2, auto and macro to 3, and both continuous modes to 4. A missing or
     * unrecognized mode gives 1.
     */
    fun getAfMode(): Int {
        return secondary.run {
            this as CaptureResult
            get(CaptureResult.CONTROL_AF_MODE)?.let {
                when (it) {
                    CaptureResult.CONTROL_AF_MODE_OFF -> 2
                    CaptureResult.CONTROL_AF_MODE_AUTO,
                    CaptureResult.CONTROL_AF_MODE_MACRO -> 3
                    CaptureResult.CONTROL_AF_MODE_CONTINUOUS_PICTURE,
                    CaptureResult.CONTROL_AF_MODE_CONTINUOUS_VIDEO -> 4
                    CaptureResult.CONTROL_AF_MODE_EDOF -> 2
                    else -> {
                        a0.e_2.C("C2CameraCaptureResult", "Undefined af mode: $it")
                        1
                    }
                }
            } ?: 1
        }
    }

    /**
     * Copies the map's values while holding the lock in primary, the same lock initCameras holds.
     * The returned set does not change when the map changes later.
     */
    fun copyValues(): LinkedHashSet<Any?> {
        return primary.run {
            this as Any
            synchronized(this) {
                LinkedHashSet((secondary as LinkedHashMap<*, *>).values)
            }
        }
    }

    /**
     * A one-shot read through LocationQueryCallable kind 0. Since the rows come newest first,
     * firstOrNull gives the latest reading, or null when the table is empty.
     */
    suspend fun fetchLatestUvIndex(): Any? {
        val uviDataEntityDao = primary as UvIndexDao

        val query = a8.t_2.n(0, "\n        SELECT * FROM last_uv_index\n        ORDER BY timestamp DESC\n    ")
        val cancellationSignal = CancellationSignal()

        val result = uv.e_2.L(
            uviDataEntityDao.database as h7.t_2,
            false,
            cancellationSignal,
            LocationQueryCallable(uviDataEntityDao, query, 0)
        )

        return (result as List<*>).firstOrNull()
    }

    @Throws(a0.f1_2::class)
    fun initCameras(cameraFactory: t.j_2) {
        // Holding the lock in primary keeps copyValues from reading the map halfway through an
        // update. Ids are iterated over a copy of the factory's set.
        synchronized(primary!!) {
            try {
                @Suppress("UNCHECKED_CAST")
                for (cameraId in LinkedHashSet(cameraFactory.f as Set<String>)) {
                    a0.e_2.B("CameraRepository", "Added camera: $cameraId")
                    @Suppress("UNCHECKED_CAST")
                    (secondary as MutableMap<String, Any?>)[cameraId] = cameraFactory.a(cameraId)
                }
            } catch (e: a0.u_2) {
                // An a0.u_2 from the factory is rethrown as a0.f1_2. Cameras added before the
                // failure stay in the map.
                throw a0.f1_2(e)
            }
        }
    }

    /**
     * Releases the lock in secondary, then closes the channel in primary, the pair that
     * acquireFileLock builds. An IOException is logged, not thrown.
     */
    fun release2() {
        try {
            (secondary as FileLock).release()
            (primary as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    fun logEvent(zzhx: zzhx) {
        try {
            logEventInternal(zzhx, primary as zzis)
        } catch (t: Throwable) {
            zzc.zzo("BillingLogger", "Unable to log.", t)
        }
    }

    /**
     * The count is written back into primary, so later entries keep it. A nonzero l is set only on
     * this entry's copy of the session info; 0 adds no time.
     */
    fun logEventWithCount(zzhx: zzhx, i: Int, l: Long) {
        try {
            val countBuilder = (primary as zzis).zzm() as zziq
            countBuilder.zzm(i)
            var info = countBuilder.zze() as zzis
            primary = info
            if (l != 0L) {
                val timeBuilder = info.zzm() as zziq
                timeBuilder.zzo(l)
                info = timeBuilder.zze() as zzis
            }
            logEventInternal(zzhx, info)
        } catch (t: Throwable) {
            zzc.zzo("BillingLogger", "Unable to log.", t)
        }
    }

    /**
     * The flag is set on a copy of the event built through zzB; primary is left unchanged. l works
     * as in logEventWithCount.
     */
    fun logEventWithFlag(zzhx: zzhx, l: Long, z: Boolean) {
        try {
            val eventBuilder = zzhx.zzm() as zzhv
            val flagBuilder = zzhx.zzB().zzm() as zzja
            flagBuilder.zza(z)
            eventBuilder.zzn(flagBuilder)
            val event = eventBuilder.zze() as zzhx
            val info = if (l == 0L) {
                primary as zzis
            } else {
                val timeBuilder = (primary as zzis).zzm() as zziq
                timeBuilder.zzo(l)
                timeBuilder.zze() as zzis
            }
            logEventInternal(event, info)
        } catch (t: Throwable) {
            zzc.zzo("BillingLogger", "Unable to log.", t)
        }
    }

    /**
     * Combines the two methods above: the count is stored in primary, while the flag and any
     * nonzero l apply to this entry only.
     */
    fun logEventWithCountAndFlag(zzhx: zzhx, i: Int, l: Long, z: Boolean) {
        try {
            val countBuilder = (primary as zzis).zzm() as zziq
            countBuilder.zzm(i)
            primary = countBuilder.zze() as zzis
            val eventBuilder = zzhx.zzm() as zzhv
            val flagBuilder = zzhx.zzB().zzm() as zzja
            flagBuilder.zza(z)
            eventBuilder.zzn(flagBuilder)
            val event = eventBuilder.zze() as zzhx
            val info = if (l == 0L) {
                primary as zzis
            } else {
                val timeBuilder = (primary as zzis).zzm() as zziq
                timeBuilder.zzo(l)
                timeBuilder.zze() as zzis
            }
            logEventInternal(event, info)
        } catch (t: Throwable) {
            zzc.zzo("BillingLogger", "Unable to log.", t)
        }
    }

    /**
     * Unlike logEventInternal, this builds the entry with zzo from zzjo instead of an event. Any
     * failure is logged and not thrown.
     */
    fun logPurchaseEvent(zzjo: zzjo) {
        try {
            val sink = secondary as h7.v_2
            val builder = zzji.zzc()
            builder.zzn(primary as zzis)
            builder.zzo(zzjo)
            sink.q(builder.zze() as zzji)
        } catch (t: Throwable) {
            zzc.zzo("BillingLogger", "Unable to log.", t)
        }
    }

    /**
     * A null event produces no entry. Any failure while building or sending is logged, so logging
     * never throws to the caller.
     */
    fun logEventInternal(zzhx: zzhx?, zzis: zzis) {
        zzhx ?: return
        try {
            val builder = zzji.zzc()
            builder.zzn(zzis)
            builder.zza(zzhx)
            val entry = builder.zze() as zzji
            (secondary as h7.v_2).q(entry)
        } catch (t: Throwable) {
            zzc.zzo("BillingLogger", "Unable to log.", t)
        }
    }

    /**
     * Like logEventInternal, but it sets zzib through zzl; a null zzib sends nothing.
     */
    fun sendLogWithType(zzib: zzib?, zzis: zzis) {
        zzib ?: return
        try {
            val builder = zzji.zzc()
            builder.zzn(zzis)
            builder.zzl(zzib)
            (secondary as h7.v_2).q(builder.zze() as zzji)
        } catch (t: Throwable) {
            zzc.zzo("BillingLogger", "Unable to log.", t)
        }
    }

    // The callbacks below only forward to the parent fragment manager; registered holders need no further work.
    fun dispatchPreCreated(onlyRecursive: Boolean) {
        // When the manager has a parent, the call goes first to the same method reached through
        // the parent's o().l, with onlyRecursive set to true.
        val parent = (secondary as l6.a0_2).v
        if (parent != null) {
            parent.o().l.dispatchPreCreated(true)
        }

        (primary as CopyOnWriteArrayList<l6.s_2>).forEach {
            if (!onlyRecursive) {
                it.a
            }
        }
    }

    fun dispatchPreAttached(onlyRecursive: Boolean) {
        val fragmentManager = secondary as l6.a0_2
        val host = fragmentManager.t.b
        val parent = fragmentManager.v
        if (parent != null) {
            parent.o().l.dispatchPreAttached(true)
        }

        (primary as CopyOnWriteArrayList<l6.s_2>).forEach {
            if (!onlyRecursive) {
                it.a
            }
        }
    }

    fun dispatchCreated(onlyRecursive: Boolean) {
        val parent = (secondary as l6.a0_2).v
        if (parent != null) {
            parent.o().l.dispatchCreated(true)
        }

        (primary as CopyOnWriteArrayList<l6.s_2>).forEach {
            if (!onlyRecursive) {
                it.a
            }
        }
    }

    fun dispatchActivityCreated(onlyRecursive: Boolean) {
        val parent = (secondary as l6.a0_2).v
        if (parent != null) {
            parent.o().l.dispatchActivityCreated(true)
        }

        (primary as CopyOnWriteArrayList<l6.s_2>).forEach {
            if (!onlyRecursive) {
                it.a
            }
        }
    }

    fun dispatchPreStarted(onlyRecursive: Boolean) {
        val parent = (secondary as l6.a0_2).v
        if (parent != null) {
            parent.o().l.dispatchPreStarted(true)
        }

        (primary as CopyOnWriteArrayList<l6.s_2>).forEach {
            if (!onlyRecursive) {
                it.a
            }
        }
    }

    fun dispatchStarted(onlyRecursive: Boolean) {
        val parent = (secondary as l6.a0_2).v
        if (parent != null) {
            parent.o().l.dispatchStarted(true)
        }

        (primary as CopyOnWriteArrayList<l6.s_2>).forEach {
            if (!onlyRecursive) {
                it.a
            }
        }
    }

    fun dispatchPreResumed(onlyRecursive: Boolean) {
        val fragmentManager = secondary as l6.a0_2
        val host = fragmentManager.t.b
        val parent = fragmentManager.v
        if (parent != null) {
            parent.o().l.dispatchPreResumed(true)
        }

        (primary as CopyOnWriteArrayList<l6.s_2>).forEach {
            if (!onlyRecursive) {
                it.a
            }
        }
    }

    fun dispatchResumed(onlyRecursive: Boolean) {
        val parent = (secondary as l6.a0_2).v
        if (parent != null) {
            parent.o().l.dispatchResumed(true)
        }

        (primary as CopyOnWriteArrayList<l6.s_2>).forEach {
            if (!onlyRecursive) {
                it.a
            }
        }
    }

    /**
     * Each holder's event is skipped when onlyRecursive is true, so a call forwarded from a child
     * fragment manager sends no event from the parent's holders.
     */
    fun dispatchFragmentViewed(fragment: l6.m_2, onlyRecursive: Boolean) {
        val parent = (secondary as l6.a0_2).v
        if (parent != null) {
            parent.o().l.dispatchFragmentViewed(fragment, true)
        }

        (primary as CopyOnWriteArrayList<l6.s_2>).forEach { holder ->
            if (onlyRecursive) {
                return@forEach
            }
            val callbacks = holder.a
            val logger = callbacks.b

            // canonicalName is null for anonymous and local classes, so those fall back to the
            // simple name.
            val fragmentClass = fragment.javaClass.canonicalName ?: fragment.javaClass.simpleName

            // A failed lookup of the entry name for n0 is logged and leaves the identifier null;
            // it never stops the event.
            val fragmentIdentifierResult = runCatching {
                val resources = fragment.G().resources
                resources.getResourceEntryName(fragment.n0)
            }.onFailure {
                logger.error("Failed to get resource entry name: $it")
            }
            val fragmentIdentifier = if (fragmentIdentifierResult.isSuccess) {
                fragmentIdentifierResult.getOrNull()
            } else {
                null
            }

            val screenNameResult = runCatching {
                val activity = fragment.k0?.a
                if (activity != null) {
                    val packageManager = activity.packageManager
                    val activityInfo = packageManager?.getActivityInfo(
                        activity.componentName,
                        PackageManager.GET_META_DATA,
                    )
                    // Uses the activity's label, or its class name when the label is null. Without
                    // an activity, the screen name is null.
                    activityInfo?.loadLabel(packageManager)?.toString() ?: activityInfo?.name
                } else {
                    null
                }
            }.onFailure {
                logger.error("Failed to get screen name: $it")
            }
            val screenName = if (screenNameResult.isSuccess) {
                screenNameResult.getOrNull()
            } else {
                null
            }

            val fragmentTag = fragment.p0

            callbacks.a.invoke(
                "[Amplitude] Fragment Viewed",
                mapOf(
                    "[Amplitude] Fragment Class" to fragmentClass,
                    "[Amplitude] Fragment Identifier" to fragmentIdentifier,
                    "[Amplitude] Screen Name" to screenName,
                    "[Amplitude] Fragment Tag" to fragmentTag
                ),
            )
        }
    }

    fun dispatchPrePaused(onlyRecursive: Boolean) {
        val parent = (secondary as l6.a0_2).v
        if (parent != null) {
            parent.o().l.dispatchPrePaused(true)
        }

        (primary as CopyOnWriteArrayList<l6.s_2>).forEach {
            if (!onlyRecursive) {
                it.a
            }
        }
    }

    fun dispatchPaused(onlyRecursive: Boolean) {
        val parent = (secondary as l6.a0_2).v
        if (parent != null) {
            parent.o().l.dispatchPaused(true)
        }

        (primary as CopyOnWriteArrayList<l6.s_2>).forEach {
            if (!onlyRecursive) {
                it.a
            }
        }
    }

    fun dispatchPreStopped(onlyRecursive: Boolean) {
        val parent = (secondary as l6.a0_2).v
        if (parent != null) {
            parent.o().l.dispatchPreStopped(true)
        }

        (primary as CopyOnWriteArrayList<l6.s_2>).forEach {
            if (!onlyRecursive) {
                it.a
            }
        }
    }

    fun dispatchStopped(onlyRecursive: Boolean) {
        val parent = (secondary as l6.a0_2).v
        if (parent != null) {
            parent.o().l.dispatchStopped(true)
        }

        (primary as CopyOnWriteArrayList<l6.s_2>).forEach {
            if (!onlyRecursive) {
                it.a
            }
        }
    }

    /**
     * The callback is not run on the calling thread; it is handed to the Executor in secondary's
     * a, wrapped as a8.f_2 with code 9 (onResponse uses 8).
     */
    override fun onFailure(call: je0.c_2, e: Throwable) {
        ((secondary as je0.l_2).a as Executor).execute(a8.f_2(this, primary as je0.f_2, e, 9))
    }

    override fun onResponse(call: je0.c_2, response: je0.r0_2) {
        ((secondary as je0.l_2).a as Executor).execute(a8.f_2(this, primary as je0.f_2, response, 8))
    }
    /** Keeps at most the ten most recent log lines, dropping the oldest first. */
    fun addLog(log: String) {
        @Suppress("UNCHECKED_CAST")
        val logs = secondary as MutableSet<String>
        logs.add(log)
        while (logs.size > 10) {
            // Assumes the set keeps insertion order, so first() is the oldest entry. Adding a line
            // that is already present neither grows the set nor moves that line.
            logs.remove(logs.first())
        }
    }

    companion object {
        @JvmStatic
        fun acquireFileLock(context: Context): MultiTypeHandler? {
            var fileLock: FileLock? = null
            var fileChannel: FileChannel? = null

            try {
                val file = File(context.filesDir, "generatefid.lock")
                fileChannel = RandomAccessFile(file, "rw").channel
                fileLock = fileChannel.lock()
                return MultiTypeHandler(4, fileChannel, fileLock)
            } catch (t: Throwable) {
                // Only IOException, any Error and OverlappingFileLockException are swallowed,
                // after cleanup, returning null; any other throwable is rethrown without the
                // cleanup.
                if (t !is IOException && t !is Error && t !is OverlappingFileLockException) {
                    throw t
                }
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", t)
                // In case the file channel was opened but the lock was not acquired
                if (fileLock != null) {
                    try {
                        fileLock.release()
                    } catch (ignored: IOException) {
                    }
                }
                if (fileChannel != null) {
                    try {
                        fileChannel.close()
                    } catch (ignored: IOException) {
                    }
                }
                return null
            }
        }

        /** Notifies the position-aware nodes of [layoutNode] and then of all its children. */
        @JvmStatic
        fun dispatchHierarchy(layoutNode: h3.e0_2) {
            val layoutDelegate = layoutNode.p0
            // The nodes are visited only when the delegate's c equals 5, its e and d flags are
            // false, y0 is false and F() returns true. Children are still visited when this check
            // fails.
            if (layoutDelegate.c == 5 && !layoutDelegate.e && !layoutDelegate.d && !layoutNode.y0 && layoutNode.F()) {
                var node: j2.p_2? = layoutNode.o0.f as j2.p_2
                // Only nodes whose c has bit 0x100 are visited. An n_2 with exactly one matching
                // delegate descends into it directly, while several matches go onto a 16-slot
                // queue that ra.b_2.l pops.
                if ((node!!.d and 0x100) != 0) {
                    while (node != null) {
                        if ((node.c and 0x100) != 0) {
                            var current: j2.p_2? = node
                            var queue: z1.d_2? = null
                            while (current != null) {
                                if (current is h3.p_2) {
                                    current.v(ra.b_2.K(current, 256))
                                } else if ((current.c and 0x100) != 0 && current is h3.n_2) {
                                    var delegate: j2.p_2? = current.g0
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.c and 0x100) != 0) {
                                            count++
                                            if (count == 1) {
                                                current = delegate
                                            } else {
                                                if (queue == null) {
                                                    queue = z1.d_2(arrayOfNulls<j2.p_2>(16))
                                                }
                                                if (current != null) {
                                                    queue.b(current)
                                                    current = null
                                                }
                                                queue.b(delegate)
                                            }
                                        }
                                        delegate = delegate.f
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                current = ra.b_2.l(queue)
                            }
                        }
                        // Once a node's d lacks bit 0x100, the walk stops, even if later nodes
                        // exist.
                        if ((node.d and 0x100) == 0) {
                            break
                        }
                        node = node.f
                    }
                }
            }

            // x0 is cleared for every node, whether or not its nodes were visited. Each child is
            // then walked in order, so the recursion depth equals the depth of the tree.
            layoutNode.x0 = false
            val children = layoutNode.w()
            val size = children.c
            if (size > 0) {
                val content = children.a
                var i = 0
                do {
                    dispatchHierarchy(content[i] as h3.e0_2)
                } while (++i < size)
            }
        }
    }
}
