package features

import android.content.Context
import android.graphics.fonts.Font
import android.graphics.fonts.FontFamily
import android.graphics.fonts.FontStyle
import android.util.Log
import android.view.GestureDetector
import android.view.ViewConfiguration
import app.camera4.RatioOption
import app.item2.Analytics
import app.state5.ModuleDownloadListener
import app.state5.StateVector
import app.storage2.Block
import app.sync.MultiAdapter
import com.google.android.gms.tasks.OnFailureListener
import components.ComponentContext
import components.InstanceFactory
import container.BarcodeDatabase
import gestures.GestureCallback
import input.GestureListener
import java.util.concurrent.ConcurrentHashMap
import logging.LogSink
import mlkit.ComponentHolder
import mlkit.HitResult
import mlkit.ResourceCleaner
import org.json.JSONException
import org.json.JSONObject
import selection.ModuleSelection
import sessions.SessionSettings
import stacktrace.TrimStrategy
import support.SupportCalls
import versions.ModuleSelector
import versions.VersionSource

class FeatureChecker(@JvmField val kind: Int) : SettingsParser, TrimStrategy, ModuleSelector,
    InstanceFactory, ModuleDownloadListener, OnFailureListener {

    /**
     * Each secondary constructor fixes kind: 1, 13 or 4.
     */
    constructor(context: Context, listener: GestureListener) : this(1) {
        ViewConfiguration.get(context).scaledTouchSlop
        GestureDetector(context, GestureCallback(this))
    }

    constructor() : this(13) {
        ConcurrentHashMap<Any, Any>()
    }

    constructor(block: Block) : this(4)

    /**
     * A nonzero remote version wins with selection 1, and local is then never read. Otherwise a
     * nonzero local version gives -1, and when both are zero, selection is not set here.
     */
    override fun resolveModule(
        context: Context?, wrappedPackageName: String, loader: VersionSource
    ): ModuleSelection {
        val featureObject = ModuleSelection()

        val remote = loader.getRemoteVersion(context, wrappedPackageName, true)
        featureObject.remoteVersion = remote
        if (remote != 0) {
            featureObject.selection = 1
            return featureObject
        }

        val version = loader.getLocalVersion(context, wrappedPackageName)
        featureObject.localVersion = version

        if (version != 0) {
            featureObject.selection = -1
        }
        return featureObject
    }

    override fun onFailure(exception: Exception) {
        Log.e("OptionalModuleUtils", "Failed to check feature availability", exception)
    }

    override fun create(container: ComponentContext): Any {
        when (kind) {
            // kind 8 returns a HitResult. Other kinds look up a ResourceCleaner and return
            // ComponentHolder(0).
            8 -> return HitResult()
            else -> {
                (container as BarcodeDatabase).get(ResourceCleaner::class.java) as ResourceCleaner?
                return ComponentHolder(0)
            }
        }
    }

    override fun selectByTimeout(timeoutMs: Long, A: StateVector, B: StateVector, C: StateVector) = when {
        // 0 * 1_000_000L is 0, so only negative timeouts pick A; zero and positive pick B. C is
        // never returned here.
        timeoutMs < 0 * 1_000_000L -> A
        else -> B
    }

    /**
     * Always returns C, whatever the timeout.
     */
    override fun selectDefault(timeoutMs: Long, A: StateVector, B: StateVector, C: StateVector) = C

    // Collapses runs of repeated frame sequences.
    override fun trimStackTrace(frames: Array<StackTraceElement?>): Array<StackTraceElement?> {
        // Use a map to store the last index where each unique stack frame element was seen.
        val map = HashMap<StackTraceElement?, Int>()

        // A temporary array to build the new, trimmed stack trace. Its final size is unknown yet.
        val resultStack = arrayOfNulls<StackTraceElement>(frames.size)
        var resultSize = 0

        // State variables for the run-length encoding logic.
        var repeatRunCount = 1
        // A frame repeated 15 times in a row keeps 10 copies: the first plus 9 repeats. After that
        // repeatRunCount reaches 10, and further repeats are skipped without resetting it.
        var i = 0
        while (i < frames.size) {
            val currentFrame = frames[i]

            // Check if this frame has been seen before and if it's part of the same pattern.
            val previousIndex: Int? = map.get(currentFrame)
            var lastIndex = i
            var patternFound = false

            // The bound i + length <= size keeps i + z inside the array during the comparison.
            if (previousIndex != null &&
                i + (i - previousIndex) <= frames.size) {
                // Compare the subsequent frames with the frames from the previous occurrence.
                var allSubsequentEqual = true
                for (z in 0..<(i - previousIndex)) {
                    // If any element in the sub-pattern doesn't match, the pattern has broken.
                    if (frames[previousIndex + z] != frames[i + z]) {
                        allSubsequentEqual = false
                        break
                    }
                }

                if (allSubsequentEqual) {
                    // A repeating pattern has been detected.
                    val patternLength = i - previousIndex

                    // Only copy the pattern if the repeat count is less than the limit.
                    if (repeatRunCount < 10) {
                        System.arraycopy(
                            frames, i, resultStack, resultSize,
                            patternLength
                        )
                        resultSize += patternLength
                        repeatRunCount++
                    }

                    // Continue after the end of the repeating block.
                    lastIndex = i + patternLength - 1
                    patternFound = true
                }
            }
            if (!patternFound) {
                // No pattern was detected, so copy this single frame to the result.
                resultStack[resultSize] = frames[i]
                resultSize++
                repeatRunCount = 1 // Reset repeat count for the next pattern.
            }

            // Update the map and advance to the next frame.
            map.put(currentFrame, i)
            // i jumps past a matched block, so frames inside it are neither looked up nor recorded
            // in map.
            i = lastIndex + 1
        }

        // A result as long as the input means nothing collapsed.
        val trimmed = arrayOfNulls<StackTraceElement>(resultSize)
        System.arraycopy(
            resultStack, 0, trimmed, 0,
            resultSize
        )
        // If not trimmed, return the original array.
        return if (resultSize < frames.size) {
            trimmed
        } else {
            frames
        }
    }

    /**
     * Missing keys fall back to defaults, except "features": getJSONObject throws JSONException
     * when it is absent.
     */
    @Throws(JSONException::class)
    override fun parseSettings(settings: MultiAdapter, json: JSONObject): Settings {
        // --- Root Level Parsing ---
        json.optInt("settings_version", 0) // Currently not used
        val cacheDurationSecs = json.optInt("cache_duration", 3600)
        val onDemandRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStep = json.optInt("on_demand_backoff_step_duration_seconds", 60)

        // --- Session Data Parsing ---
        // If the 'session' object does not exist, the default is read from an empty JSONObject.
        val sessionJson = when {
            json.has("session") -> json.getJSONObject("session")
            else -> JSONObject()
        }

        val maxEvents = sessionJson.optInt("max_custom_exception_events", 8)
        val sessionData = SessionSettings(maxEvents)

        // --- Feature Flags Parsing ---
        val featuresJson = json.getJSONObject("features")

        val collectReports = featuresJson.optBoolean("collect_reports", true)
        val collectAnrs = featuresJson.optBoolean("collect_anrs", false)
        val collectBuildIds = featuresJson.optBoolean("collect_build_ids", false)

        val featureFlags =
            FeatureFlags(collectReports, collectAnrs, collectBuildIds)

        // --- Calculate Final Expiry Timestamp ---
        val finalExpaTsMillis: Long = when {
            // expires_at is taken as an absolute time in milliseconds, and when present
            // cache_duration is ignored. Otherwise the duration is multiplied in Long, so large
            // values cannot overflow Int; 3600 gives now + 3,600,000 ms.
            json.has("expires_at") -> {
                // If the server provides an explicit expiry timestamp, use it directly.
                json.optLong("expires_at")
            }

            else -> {
                // Otherwise, calculate it from the cache duration and the current time.
                val cacheExpiryMillis = cacheDurationSecs * 1000L
                cacheExpiryMillis + System.currentTimeMillis()
            }
        }

        return Settings(
            finalExpaTsMillis,
            sessionData,
            featureFlags,
            onDemandRate,
            onDemandBackoffBase,
            onDemandBackoffStep
        )
    }

    override fun getMaxVersion(): Int {
        return 0
    }

    override fun getMinVersion(): Int {
        return 0
    }

    companion object {
        /**
         * Height-to-width ratios of 4:3 and 16:9.
         */
        private const val RATE_BASE_4_3 = 4.0 / 3
        private const val RATE_BASE_16_9 = 16.0 / 9

        @JvmStatic
        fun selectBestFont(fontFamily: FontFamily, style: Int): Font {
            // Bit 1 of style selects bold and bit 2 italic, so style 3 asks for bold italic.
            val targetFontStyle = FontStyle(
                when {
                    (style and 1) != 0 -> FontStyle.FONT_WEIGHT_BOLD
                    else -> FontStyle.FONT_WEIGHT_NORMAL
                },
                when {
                    (style and 2) != 0 -> FontStyle.FONT_SLANT_ITALIC
                    else -> FontStyle.FONT_SLANT_UPRIGHT
                }
            )

            // getFont(0) needs at least one font in the family. Only a strictly lower distance
            // replaces the pick, so ties keep the earlier font.
            var bestFont = fontFamily.getFont(0)
            var minScore = getStyleDistance(
                targetFontStyle,
                bestFont.style
            )
            for (i in 1..<fontFamily.size) {
                val font = fontFamily.getFont(i)
                val score =
                    getStyleDistance(
                        targetFontStyle,
                        font.style
                    )
                if (score < minScore) {
                    bestFont = font
                    minScore = score
                }
            }
            return bestFont
        }

        @JvmStatic
        fun getAspectRatio(width: Int, height: Int): RatioOption {
            // Below 4/3 gives 4:3, above 16/9 gives 16:9, and in between the nearer one wins, with
            // ties going to 4:3. Width 1000 and height 1500 give 1.5, which is nearer 4/3.
            val ratio = height.toDouble() / width

            Analytics.record(LogSink.INSTANCE, "CAMERA")
            SupportCalls.verify()

            return when {
                ratio < RATE_BASE_4_3 -> RatioOption.RATIO_4_3
                ratio > RATE_BASE_16_9 -> RatioOption.RATIO_16_9
                Math.abs(ratio - RATE_BASE_4_3) <= Math.abs(ratio - RATE_BASE_16_9) -> RatioOption.RATIO_4_3
                else -> RatioOption.RATIO_16_9
            }
        }

        @JvmStatic
        fun getStyleDistance(style1: FontStyle, style2: FontStyle): Int {
            // The weight gap is counted in whole hundreds by integer division, so 450 against 400
            // counts 0. For 700 italic against 400 upright the distance is 3 + 2 = 5.
            val perceptualDelta = Math.abs(style1.weight - style2.weight) / 100
            val italicPenalty = (if (style1.slant == style2.slant) 0 else 2)
            return perceptualDelta + italicPenalty
        }
    }
}
