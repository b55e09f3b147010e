/*
 * Holds Compose arrangements as static fields. TOP and top share one value, as do START and start,
 * so callers can use either spelling.
 */
package layout

import androidx.compose.foundation.layout.Arrangement

/** The arrangements the app's rows and columns use (androidx.compose.foundation.layout.Arrangement). */
object Arrangements {
    @JvmField val TOP: Arrangement.Vertical = Arrangement.Top
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
    @JvmField val START: Arrangement.Horizontal = Arrangement.Start
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
    @JvmField val CENTER: Arrangement.HorizontalOrVertical = Arrangement.Center
}
