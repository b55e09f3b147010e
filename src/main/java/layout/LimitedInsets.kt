package layout

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only

/**
 * [insets] limited to the given sides, as bits of WindowInsetsSides: 16 top, 32 bottom, 9 start,
 * 6 end; for example 32 keeps only the navigation bar's bottom inset.
 */
fun LimitedInsets(insets: WindowInsets, sides: Int): WindowInsets {
    var kept: WindowInsetsSides? = null
    fun add(side: WindowInsetsSides) { kept = kept?.plus(side) ?: side }
    if (sides and 16 != 0) add(WindowInsetsSides.Top)
    if (sides and 32 != 0) add(WindowInsetsSides.Bottom)
    if (sides and 9 == 9) add(WindowInsetsSides.Start)
    if (sides and 6 == 6) add(WindowInsetsSides.End)
    return kept?.let { insets.only(it) } ?: WindowInsets(0, 0, 0, 0)
}
