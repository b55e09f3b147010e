// Stands for androidx.compose.foundation.layout.Arrangement under its R8 name (layout.i): a = Start, c = Top,
// e = Center, f = SpaceBetween (read from their callers: row policies get a and f, column policies c, both e),
// g = spacedBy(dp). Each is the real arrangement.
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object i {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    @JvmStatic
    fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
