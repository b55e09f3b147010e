/*
 * Provides fixed answers for many interfaces at once (capture metadata, caching, logging, log
 * storage, feature toggle and profile results), with most methods returning constants or doing
 * nothing. The kind value picks the branch in both zza overloads, which either wrap a recognized
 * block or build a TextLine from a recognized line. create assembles a RecognizerFactory from two
 * registry lookups. The companion offers path and JSON helpers, several of which are thin aliases
 * that route through fileToPath or toRecommendations.
 */
package app.sync

import analytics.EventLogger
import android.graphics.Bitmap
import android.hardware.camera2.CaptureResult
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.bytes.FilePath
import app.bytes.TextBuffer
import app.bytes.internal.PathParsing
import app.hair.match.ProductRenraTorRecommendationEntity
import app.ingredients.model.ScientificSource
import app.serialization.JsonFormat
import app.serialization.builtins.ListDeserializer
import app.ui.compose.UiHelpers
import cache.CacheKey
import cache.CacheValue
import cache.MemoryCache
import camera.CaptureMetadata
import camera.CaptureTags
import camera.ExposureState
import camera.FocusState
import camera.WhiteBalanceState
import com.google.android.gms.internal.measurement.zznl
import com.google.android.gms.internal.measurement.zzoe
import com.google.android.gms.internal.measurement.zzow
import com.google.android.gms.internal.measurement.zzpo
import com.google.android.gms.internal.measurement.zzpu
import com.google.android.gms.internal.mlkit_vision_text_common.zzbu
import com.google.android.gms.internal.mlkit_vision_text_common.zzl
import com.google.android.gms.internal.mlkit_vision_text_common.zzu
import com.google.android.gms.internal.mlkit_vision_text_common.zzvb
import com.google.android.gms.internal.mlkit_vision_text_common.zzy
import components.ComponentContainer
import components.ComponentFactory
import logging.Logger
import logging.LoggerFactory
import logging.noop.NoOpLogger
import logstore.LogStore
import mlcommon.ApiKey
import productentity.MatchType
import recognition.ModelFactory
import recognition.RecognizerFactory
import recognition.text.RecognizedText
import recognition.text.TextLine
import registry.BarcodeDatabase
import settings.FeatureToggle
import java.io.File
import java.util.Arrays

/**
 * kind is the only instance state and is read only by the two zza overloads.
 */
class SourceAdapter(val kind: Int) : ProfileResultListener, CaptureMetadata, EventLogger, LoggerFactory, LogStore, MemoryCache, FeatureToggle, zzu<Any?, Any?>, ComponentFactory {

    /**
     * Fixes kind at 18, which matches no case, so both zza overloads take their else branches.
     */
    constructor(manager: StaggeredGridLayoutManager) : this(18)

    override fun tagBundle(): CaptureTags {
        return CaptureTags.EMPTY
    }

    /**
     * As a cache, this object never stores anything: get always misses, set discards its input,
     * and maxSize reports 1.
     */
    override fun get(key: CacheKey): CacheValue? {
        return null
    }

    override fun create(container: ComponentContainer): Any {
        // The container must be a BarcodeDatabase, and both lookups are cast to their expected
        // types, so a wrong entry fails with ClassCastException.
        val registry = container as BarcodeDatabase
        return RecognizerFactory(
            registry.get(ModelFactory::class.java) as ModelFactory,
            registry.get(ApiKey::class.java) as ApiKey
        )
    }

    override fun trimMemory(level: Int) {
    }

    override fun timestamp(): Long {
        return -1L
    }

    override fun closeLogFile() {
    }

    override fun logAsString(): String? {
        return null
    }

    override fun isEnabled(): Boolean {
        return true
    }

    override fun afState(): FocusState {
        return FocusState.UNKNOWN
    }

    override fun set(key: CacheKey, bitmap: Bitmap, extras: Map<*, *>, size: Int) {
    }

    override fun maxSize(): Int {
        return 1
    }

    override fun getLogger(name: String): Logger {
        return NoOpLogger.INSTANCE
    }

    override fun logEvent(params: Bundle) {
        // Level 3 is Log.DEBUG, so the note is written only when debug logging is enabled for that
        // tag; the event bundle itself is never sent anywhere.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    override fun aeState(): ExposureState {
        return ExposureState.UNKNOWN
    }

    override fun writeToLog(timestamp: Long, message: String) {
    }

    override fun captureResult(): CaptureResult? {
        return null
    }

    override fun awbState(): WhiteBalanceState {
        return WhiteBalanceState.UNKNOWN
    }

    override fun shutdown() {
    }

    /**
     * Kind 26 wraps a block in RecognizedText, and every other kind treats the value as a line.
     */
    override fun zza(value: Any?): Any? {
        when (kind) {
            26 -> {
                val block = value as zzvb
                return RecognizedText(block)
            }
            else -> {
                val line = value as zzl
                val cornerPoints = UiHelpers.computeCornerPoints(line.zzb)
                // When zzy.zzb is true, the text falls back to the empty string and the language
                // to und. Each element in line.zza is converted through SourceTransform(28).
                val text = if (zzy.zzb(line.zze)) "" else line.zze
                val boundingBox = UiHelpers.boundingRect(cornerPoints)
                val language = if (zzy.zzb(line.zzg)) "und" else line.zzg
                val elements = zzbu.zza(Arrays.asList(*line.zza), SourceTransform(28))
                return TextLine(text, boundingBox, cornerPoints, language, elements)
            }
        }
    }

    override fun zza(): Any? {
        return when (kind) {
            0 -> zzoe.zzd()
            1 -> zznl.zza().toInt()
            2 -> zzpo.zzb()
            3 -> zzpu.zzd()
            else -> zzow.zzb()
        }
    }

    companion object {
        // Keeps every path except compiled class files.
        @JvmStatic
        fun isNotClassFile(path: FilePath): Boolean {
            // The comparison ignores case, so a name ending in .CLASS is rejected as well.
            return !path.name.endsWith(".class", ignoreCase = true)
        }

        @JvmStatic
        fun pathOf(path: String, normalize: Boolean): FilePath {
            // The string is written into a TextBuffer as UTF-8 so that PathParsing can read it;
            // normalize is passed through unchanged.
            val buffer = TextBuffer()
            buffer.writeUtf8(path)
            return PathParsing.toPath(buffer, normalize)
        }

        @JvmStatic
        fun fileToPath(file: File): FilePath {
            // Uses the File's toString form without normalizing, so segments such as '..' are kept
            // as written.
            return pathOf(file.toString(), false)
        }

        @JvmStatic
        fun toRecommendations(json: String): List<*> {
            // Expects a JSON array of recommendation entities and returns the decoded list; decode
            // failures are not caught here.
            return JsonFormat.DEFAULT.decode(
                json,
                ListDeserializer(ProductRenraTorRecommendationEntity.serializer(), 0)
            ) as List<*>
        }

        /**
         * parseList, toPath and fromFile only forward to toRecommendations and fileToPath, so a
         * change to either of those also changes the aliases.
         */
        @JvmStatic
        fun parseList(json: String): List<*> = toRecommendations(json)

        @JvmStatic
        fun toPath(file: File): FilePath = fileToPath(file)

        @JvmStatic
        fun fromFile(file: File): FilePath = fileToPath(file)
    }
}
