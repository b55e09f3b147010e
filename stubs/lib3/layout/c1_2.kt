// Stands for androidx.compose.foundation.layout.LimitInsets (R8 short name layout.c1_2; internal in the
// library): the insets limited to the given WindowInsetsSides bits, through the real WindowInsets.only.
package layout

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only

fun c1_2(insets: WindowInsets, sides: Int): WindowInsets {
    var result: WindowInsetsSides? = null
    fun add(part: WindowInsetsSides) { result = result?.plus(part) ?: part }
    when (sides and 15) {
        15 -> add(WindowInsetsSides.Horizontal)
        9 -> add(WindowInsetsSides.Start)
        6 -> add(WindowInsetsSides.End)
        10 -> add(WindowInsetsSides.Left)
        5 -> add(WindowInsetsSides.Right)
    }
    if (sides and 16 != 0) add(WindowInsetsSides.Top)
    if (sides and 32 != 0) add(WindowInsetsSides.Bottom)
    return insets.only(result ?: return WindowInsets(0, 0, 0, 0))
}
