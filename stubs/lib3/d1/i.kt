// Stands for androidx.compose.foundation.layout.Arrangement (R8 short name d1.i), whose fields R8 named in their
// declaration order (Start a, End b, Top c, Bottom d, Center e, SpaceEvenly f, SpaceBetween g, SpaceAround h; the
// uses agree: a only in rows, c only in columns, e in both); g(space) is spacedBy(space.dp). Each hands on to the
// real arrangement.
package d1

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object i {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Horizontal = Arrangement.End
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val d: Arrangement.Vertical = Arrangement.Bottom
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly

    @JvmStatic fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
