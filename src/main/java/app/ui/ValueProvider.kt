/*
 * Produces a value chosen by kind on every call. The results include Unit, null, a new HTTP
 * client, channels, device strings, a date-time formatter, serializers and maps. Kind 18 always
 * throws instead of returning. Any kind outside 0 to 28 yields an email-matching Regex.
 */
package app.ui

import android.os.Build
import android.util.Patterns
import app.chat.list.UiHelpers
import app.review.model.NoneProfile
import app.tasks.CancellationSignalFactory
import entities.EntitiesModule
import holders.ValueHolder
import io.ktor.util.date.Month
import io.ktor.util.date.WeekDay
import java.time.format.DateTimeFormatterBuilder
import java.time.temporal.ChronoField
import okhttp3.OkHttpClient
import serialization.EnumValuesSerializer
import serialization.FrameRegistry

/**
 * Supplies a fixed value selected by [kind].
 */
class ValueProvider(
    val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Where a branch calls a constructor, such as OkHttpClient, LinkedHashMap, ValueHolder or
        // the formatter builder, each invocation builds a new instance, so repeated calls never
        // share one.
        return when (kind) {
            0 -> {
                Unit
            }

            1 -> {
                Unit
            }

            2 -> {
                Unit
            }

            3 -> {
                Unit
            }

            4 -> {
                Unit
            }

            5 -> {
                OkHttpClient()
            }

            6 -> {
                UiHelpers.createChannel(Int.MAX_VALUE, 6, null)
            }

            7 -> {
                UiHelpers.createChannel(Int.MAX_VALUE, 6, null)
            }

            8 -> {
                null
            }

            9 -> {
                // The platform API level is returned as a decimal string, so level 34 becomes
                // "34".
                Build.VERSION.SDK_INT.toString()
            }

            10 -> {
                CancellationSignalFactory.concat(
                    Build.MANUFACTURER,
                    "_",
                    Build.MODEL
                )
            }

            11 -> {
                Unit
            }

            12 -> {
                // Fractional seconds may have from zero to nine digits with a leading point, or be
                // absent entirely. The two optional offset sections accept an offset in either
                // "+02:00" form or "+0200" form.
                DateTimeFormatterBuilder()
                    .appendPattern("uuuu-MM-dd'T'HH:mm:ss")
                    .optionalStart()
                    .appendFraction(ChronoField.NANO_OF_SECOND, 0, 9, true)
                    .optionalEnd()
                    .appendPattern("[XXX][Z]")
                    .toFormatter()
            }

            13 -> {
                Unit
            }

            14 -> {
                FrameRegistry("com.cyridex.database.entity.review.UserReviewProfileEntity.None", NoneProfile, arrayOf())
            }

            15 -> {
                UiHelpers.createChannel(Int.MAX_VALUE, 6, null)
            }

            16 -> {
                Unit
            }

            17 -> {
                ValueHolder()
            }

            18 -> {
                // Asking for kind 18 always throws IllegalStateException, so callers get no value
                // from it.
                throw IllegalStateException("DeviceSizeType is not initialized")
            }

            19 -> {
                // The value is only read, the result is always false.
                EntitiesModule.localValue
                false
            }

            20 -> {
                Unit
            }

            21 -> {
                Unit
            }

            22 -> {
                Unit
            }

            23 -> {
                io.ktor.client.plugins.auth.a_2()
            }

            24 -> {
                LinkedHashMap<Any?, Any?>()
            }

            25 -> {
                io.ktor.client.plugins.auth.a_2()
            }

            26 -> {
                LinkedHashMap<Any?, Any?>()
            }

            27 -> {
                // Kinds 27 and 28 build serializers over every entry of the enum, in the order
                // values() returns them.
                EnumValuesSerializer("io.ktor.util.date.WeekDay", WeekDay.values())
            }

            28 -> {
                EnumValuesSerializer("io.ktor.util.date.Month", Month.values())
            }

            else -> {
                // Serves every kind not matched above and turns the platform email pattern into a
                // new Kotlin Regex on each call.
                Patterns.EMAIL_ADDRESS.toRegex()
            }
        }
    }
}
