package app.sync

import app.community5.LoadStatus
import java.time.Instant

/**
 * The Room cluster's type converters of this R8-merged class (the community message status, the subscription
 * end time, the pipe-joined lists). Its other roles (Firebase/ML Kit component factories, byte-string decoding,
 * measurement internals, text editing) stand verbatim in EncodingHelperRest.kt, which stays out of the build.
 */
class EncodingHelper(@JvmField val mode: Int) {

    companion object {
        @JvmStatic
        fun instantFromMillis(epochMillis: Long): Instant =
            Instant.ofEpochMilli(epochMillis)

        /** instantFromMillis under the name app/data's chat cursor reads call it by. */
        @JvmStatic
        fun toInstant(epochMillis: Long): Instant = instantFromMillis(epochMillis)

        @JvmStatic
        fun splitPipe(value: String): List<String> =
            value.split("|")

        @JvmStatic
        fun parseStatus(value: String): LoadStatus =
            LoadStatus.valueOf(value)

        @JvmStatic
        fun joinWithPipe(values: List<Any?>): String =
            values.joinToString(separator = "|")
    }
}
