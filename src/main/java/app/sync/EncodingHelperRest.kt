/*
 * Converts between text and ByteString values, and also serves as a single adapter for several
 * callback and factory interfaces, picking its behaviour from an integer mode. The companion holds
 * stateless helpers: a UTF-8 wrapper, a prefix copy, hex and Base64 decoders, and a
 * cursor-relative delete that works only around SpanMarker spans. The decoders build a ByteString
 * from a fresh array, return null or throw on bad input, and share no state. The instance methods
 * (install-result logging, create, and both zza overloads) each branch on mode, so the value
 * passed to the constructor fixes which branch runs for the object's whole life.
 */
package app.sync

import android.text.Editable
import android.text.Selection
import android.util.Log
import app.api.ApiKey
import app.api.ApiRegistration
import app.barcode.BarcodeDatabase
import app.bytes.Base64Tables
import app.bytes.ByteString
import app.bytes.RangeChecks
import app.codec2.AppUtils
import app.common.Disposable
import app.community5.LoadStatus
import app.components.ComponentContext
import app.components.ComponentFactory
import app.dependency.DependencyKey
import app.editor.TextEditor
import app.entity.EntityHolder
import app.entity.EntityInfo
import app.feature.FeatureComponent
import app.feature.FeatureKey
import app.model.ModelFactory
import app.provider.ProviderFactory
import app.rating.MatchRateType
import app.storage.StorageManager
import app.text.SpanMarker
import com.google.android.gms.internal.measurement.zzng
import com.google.android.gms.internal.measurement.zzok
import com.google.android.gms.internal.measurement.zzpu
import com.google.android.gms.internal.mlkit_vision_text_common.zzu
import com.google.android.gms.internal.mlkit_vision_text_common.zzvj
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.max
import kotlin.math.min

/**
 * mode is the only instance state and is read by create, both zza overloads and nothing else; a
 * value that matches no case falls into each method's else branch.
 */
class EncodingHelper(@JvmField val mode: Int) : ProfileInstallCallback, Disposable, ComponentFactory<Any>,
    zzu<Any?, Any?> {

    /**
     * Always sets mode to 14, which matches no case in create or in either zza, so this instance
     * always takes their else branches.
     */
    constructor(storageManager: StorageManager, samWithReceiverResolvers: kotlin.collections.j0_2) : this(14) {
        val name = StorageManager.NAME
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    companion object {
        @JvmStatic
        fun parseType(value: String): MatchRateType =
            MatchRateType.valueOf(value)

        @JvmField
        var sInstance: EncodingHelper? = null

        @JvmStatic
        fun fromUtf8(s: String): ByteString {
            val data = s.toByteArray(Charsets.UTF_8)
            val byteString = ByteString(data)
            // The resulting ByteString carries the original string in text alongside its UTF-8
            // bytes.
            byteString.text = s
            return byteString
        }

        @JvmStatic
        fun bytesFromRange(array: ByteArray, toIndex: Int): ByteString {
            var byteCount = toIndex
            // -1234567890 stands for the whole array.
            if (byteCount == -1234567890) {
                byteCount = array.size
            }
            // Checks that the span from 0 to byteCount fits inside the array before copying, so a
            // byteCount larger than array.size, or a negative one other than the marker, fails
            // here.
            RangeChecks.checkOffsetAndCount(array.size.toLong(), 0, byteCount.toLong())
            // copyOfRange makes a new array, so later writes to the caller's array do not change
            // the returned ByteString.
            return ByteString(array.copyOfRange(0, byteCount))
        }

        @JvmStatic
        fun decodeHex(s: String): ByteString {
            // An odd length is rejected with IllegalArgumentException, because every output byte
            // needs exactly two digits.
            require(s.length % 2 == 0) {
                "Unexpected hex string: $s"
            }

            val result = ByteArray(s.length / 2)
            for (i in result.indices) {
                val d1 = AppUtils.hexDigitValue(s[i * 2])
                val d2 = AppUtils.hexDigitValue(s[i * 2 + 1])
                // The first digit of each pair supplies the high four bits and the second the low
                // four; digit values 7 and 15 give 7 shl 4 + 15 = 127.
                result[i] = ((d1 shl 4) + d2).toByte()
            }
            return ByteString(result)
        }

        @JvmStatic
        fun decodeBase64(s: String): ByteString? {
            val table = Base64Tables.alphabet

            // limit is the length with trailing padding and whitespace cut off, so an input of
            // only '=' and spaces gives limit 0 and an empty ByteString.
            val limit = run {
                var i = s.length
                while (i > 0 && (s[i - 1] == '=' || s[i - 1] == '\n' || s[i - 1] == '\r' || s[i - 1] == ' ' || s[i - 1] == '\t')) {
                    i--
                }
                i
            }
            // Sizes the buffer for limit symbols at six bits each, e.g. 4 symbols give 3 bytes.
            // Whitespace inside the text is counted in limit but produces no bits, so the array
            // can be too long and is trimmed at the end.
            val out = ByteArray((limit * 6L / 8L).toInt())
            var outCount = 0
            var accumulator = 0
            var bits = 0
            for (i in 0 until limit) {
                val ch = s[i]
                // Both the standard and the URL-safe alphabets are accepted: '+' and '-' both map
                // to 62, '/' and '_' both map to 63. Whitespace is skipped, and any other
                // character, including an '=' that is not at the end, makes the whole decode
                // return null.
                val value = when (ch) {
                    in 'A'..'Z' -> ch.code - 'A'.code          // 0..25
                    in 'a'..'z' -> ch.code - 'a'.code + 26      // 26..51
                    in '0'..'9' -> ch.code - '0'.code + 52      // 52..61
                    '+', '-'    -> 62                            // 62
                    '/', '_'    -> 63                            // 63
                    '\n', '\r', ' ', '\t' -> continue  // ignore whitespace
                    else        -> return null
                }

                accumulator = accumulator shl 6
                accumulator = accumulator or value
                // Despite its name, bits counts symbols, not bits. Every fourth symbol completes
                // 24 bits, which are written out as three bytes.
                bits++
                if (bits % 4 == 0) {
                    // The accumulator keeps growing past 24 bits, but toByte keeps only the low
                    // eight bits of each shifted value, so bits 16 to 23, 8 to 15 and 0 to 7 of
                    // the last four symbols are what get stored.
                    out[outCount++] = (accumulator shr 16).toByte()
                    out[outCount++] = (accumulator shr 8).toByte()
                    out[outCount++] = accumulator.toByte()
                }
            }
            // Handles leftover symbols after the last full group. One symbol holds only 6 bits,
            // too few for a byte, so the input is rejected. Two symbols hold 12 bits: shifting by
            // 12 lines them up as a 24-bit group and yields one byte. Three symbols hold 18 bits:
            // shifting by 6 yields two bytes.
            when (bits % 4) {
                1 -> return null
                2 -> {
                    // For two symbols of values 19 and 16, the accumulator is 19 shl 6 or 16 =
                    // 1232, shifted by 12 it is 5046272, and bits 16 to 23 give the byte 77.
                    accumulator = accumulator shl 12
                    out[outCount++] = (accumulator shr 16).toByte()
                }
                3 -> {
                    accumulator = accumulator shl 6
                    out[outCount++] = (accumulator shr 16).toByte()
                    out[outCount++] = (accumulator shr 8).toByte()
                }
            }
            // The array is copied only when it was sized too large, which happens with a remainder
            // or with whitespace in the input.
            return ByteString(if (outCount == out.size) out else out.copyOf(outCount))
        }

        @JvmStatic
        fun deleteAroundCursor(
            editor: TextEditor?, editable: Editable?, beforeLength: Int, afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            // Works only on a collapsed cursor with non-negative lengths; in every false case the
            // text is left untouched.
            if (editable == null || beforeLength < 0 || afterLength < 0) {
                return false
            }
            var start = Selection.getSelectionStart(editable)
            var end = Selection.getSelectionEnd(editable)
            if (start == -1 || end == -1 || start != end) {
                return false
            }

            // In code-point mode a surrogate pair counts as one unit. For text 'a' followed by one
            // pair, with the cursor at 3 and beforeLength 1, the backward walk meets the low
            // surrogate at 2, then the high one at 1, and stops with st = 1.
            if (inCodePoints) {
                var currChar: Char

                // Find the edges of the range by counting code points.
                var st = start

                // Step back over the preceding code points.
                var moreChars = beforeLength
                if (moreChars < 0) {
                    moreChars = 0
                }
                var nb = editable.length
                var waitingHighSurrogate = false
                if (st >= 0 && nb >= st && moreChars >= 0) {
                    while (moreChars != 0) {
                        st--
                        if (st < 0) {
                            // Running off the start clamps to 0 unless half a pair is pending; in
                            // that case st becomes -1 and the call returns false.
                            st = if (waitingHighSurrogate) -1 else 0
                            break
                        }
                        currChar = editable[st]
                        if (waitingHighSurrogate) {
                            if (!Character.isHighSurrogate(currChar)) {
                                // There are unmatched surrogates in the input string.
                                st = -1
                                break
                            }
                            // We've successfully parsed the high and low surrogate.
                            moreChars--
                            waitingHighSurrogate = false
                        } else if (!Character.isSurrogate(currChar)) {
                            moreChars--
                        } else if (Character.isHighSurrogate(currChar)) {
                            // There are unmatched surrogates in the input string.
                            st = -1
                            break
                        } else {
                            waitingHighSurrogate = true
                        }
                    }
                } else {
                    st = -1
                }

                // Step over the following code points.
                moreChars = afterLength
                if (moreChars < 0) {
                    moreChars = 0
                }
                nb = editable.length
                var waitingLowSurrogate = false
                if (end >= 0 && nb >= end && moreChars >= 0) {
                    while (moreChars != 0) {
                        if (end >= nb) {
                            // Running off the end clamps to the text length, except when a high
                            // surrogate is still waiting for its low half.
                            end = if (waitingLowSurrogate) -1 else nb
                            break
                        }
                        currChar = editable[end]
                        if (waitingLowSurrogate) {
                            if (!Character.isLowSurrogate(currChar)) {
                                // There are unmatched surrogates in the input string.
                                end = -1
                                break
                            }
                            // Skip over this character pair.
                            moreChars--
                            end++
                            waitingLowSurrogate = false
                        } else if (!Character.isSurrogate(currChar)) {
                            moreChars--
                            end++
                        } else if (Character.isLowSurrogate(currChar)) {
                            // There are unmatched surrogates in the input string.
                            end = -1
                            break
                        } else {
                            end++
                            waitingLowSurrogate = true
                        }
                    }
                } else {
                    end = -1
                }
                if (st == -1 || end == -1) {
                    return false
                }
                start = st
            } else {
                // In char mode the range is simply widened by the counts and clamped to the bounds
                // of the text, with no surrogate checks.
                start = max((start - beforeLength).toDouble(), 0.0).toInt()
                end = min((end + afterLength).toDouble(), editable.length.toDouble()).toInt()
            }

            // Nothing is deleted unless at least one SpanMarker is reported for the range; without
            // one, the method returns false even when the range is non-empty.
            val spans = editable.getSpans(start, end, SpanMarker::class.java)
            if (spans != null && spans.size > 0) {
                // A SpanMarker lies in the deleting range, so the whole range including it is deleted.
                for (i in spans) {
                    val spanStart = editable.getSpanStart(i)
                    val spanEnd = editable.getSpanEnd(i)
                    // Each reported marker widens the range to include the whole span, so a marker
                    // that is only partly inside the range is removed completely.
                    start = min(spanStart.toDouble(), start.toDouble())
                        .toInt()
                    end = max(spanEnd.toDouble(), end.toDouble())
                        .toInt()
                }
                start = max(start.toDouble(), 0.0).toInt()
                end = min(end.toDouble(), editable.length.toDouble())
                    .toInt()

                // editor is required only on this path; a null editor together with a found marker
                // throws NullPointerException before anything is deleted. The delete runs between
                // beginBatchEdit and endBatchEdit.
                editor!!.beginBatchEdit()
                editable.delete(start, end)
                editor.endBatchEdit()
                return true
            }
            return false
        }
    }

    override fun logCompressedDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Maps result codes to their names. Code 9, and any code outside 1 to 11, leaves msg empty and
     * is still logged.
     */
    override fun logResult(resultCode: Int, throwable: Any?) {
        var msg = ""
        when (resultCode) {
            1 -> msg = "RESULT_INSTALL_SUCCESS"
            2 -> msg = "RESULT_ALREADY_INSTALLED"
            3 -> msg = "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> msg = "RESULT_NOT_WRITABLE"
            5 -> msg = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> msg = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> msg = "RESULT_IO_EXCEPTION"
            8 -> msg = "RESULT_PARSE_EXCEPTION"
            10 -> msg = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> msg = "RESULT_DELETE_SKIP_FILE_SUCCESS"
        }

        // Only codes 6, 7 and 8 go to the error log along with the throwable. The cast requires
        // throwable to be a Throwable or null, and any other object throws ClassCastException.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", msg, throwable as Throwable?)
        } else {
            Log.d("ProfileInstaller", msg)
        }

    }

    /**
     * Each branch assumes the container is a BarcodeDatabase and throws ClassCastException
     * otherwise. Mode 15 builds a FeatureComponent from three lookups, mode 23 builds a
     * ProviderFactory from the set of DependencyKey entries, and every other mode builds a
     * ModelFactory.
     */
    override fun create(container: ComponentContext): Any {
        when (mode) {
            15 -> {
                val database = container as BarcodeDatabase
                return FeatureComponent(
                    database.get(FeatureKey::class.java),
                    database.get(ApiKey::class.java),
                    database.get(ApiRegistration::class.java)
                )
            }
            23 -> return ProviderFactory((container as BarcodeDatabase).setOf(DependencyKey::class.java))
            else -> return ModelFactory((container as BarcodeDatabase).get(ApiRegistration::class.java))
        }
    }

    override fun zza(o: Any?): Any? {
        when (mode) {
            25 -> {
                val element = o as zzvj
                // EntityInfo takes zzd, zzc and zze with an empty last field; the results of zzb
                // and zza are not used.
                val info = EntityInfo(element.zzd(), element.zzc(), element.zze(), "")
                element.zzb()
                element.zza()
                return info
            }
            else -> {
                // For all other modes o must be an EntityHolder; a null value becomes the empty
                // string.
                val value = (o as EntityHolder).value as String?
                return value ?: ""
            }
        }
    }

    override fun zza(): Any? {
        return when (mode) {
            // Modes 0 and 3 convert their results to Int, while modes 1 and 2 return theirs
            // unchanged.
            0 -> zzng.zzaf().toInt()
            1 -> zzpu.zze()
            2 -> zzng.zzaw()
            3 -> zzng.zzan().toInt()
            else -> zzok.zzb()
        }
    }
}
