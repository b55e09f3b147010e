/*
 * Wraps one value chosen by kind and reads it through value, casting it to a DateTimeFormatter to
 * format or parse OffsetDateTime text, or to b_2 on request.
 */
package datetime

import app.ui.ValueProvider
import e10.d_2
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import m10.b_2
import s90.n_2
import s90.x_2

class TimestampFormatter(kind: Int) {
    val lazyFormatter: x_2<*>

    init {
        // Kind 1 selects l10.a_2.a; every other kind, including 0, selects ValueProvider(12).
        lazyFormatter = when (kind) {
            1 -> {
                n_2.b(l10.a_2.a)
            }
            else -> {
                n_2.b(ValueProvider(12))
            }
        }
    }

    fun getAmplitudeClient(amplitude: d_2): b_2 = lazyFormatter.value as b_2
    /**
     * Throws ClassCastException when the value for this kind is not a DateTimeFormatter; parseTime
     * has the same requirement.
     */
    fun format2(localDateTime: OffsetDateTime): String = (lazyFormatter.value as DateTimeFormatter).format(localDateTime)
    fun parseTime(time: String): OffsetDateTime = OffsetDateTime.parse(time, lazyFormatter.value as DateTimeFormatter)
}
