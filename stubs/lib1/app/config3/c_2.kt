// Stands for androidx.room.util.StringUtil (R8 name app.config3.c_2): L appends count "?" placeholders.
package app.config3

import androidx.room.util.appendPlaceholders

object c_2 {
    @JvmStatic
    fun L(count: Int, builder: StringBuilder) = appendPlaceholders(builder, count)
}
