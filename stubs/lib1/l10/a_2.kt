// Stands for an initializer lambda of the amplitude SDK (R8 name l10.a_2): a makes, when first asked, the
// ISO-8601 timestamp formatter the app's lazy formatter holds.
package l10

import java.time.format.DateTimeFormatter

object a_2 {
    @JvmField
    val a: Function0<Any?> = { DateTimeFormatter.ISO_OFFSET_DATE_TIME }
}
