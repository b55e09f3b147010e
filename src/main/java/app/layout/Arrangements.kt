package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Compose's arrangements (androidx.compose.foundation.layout.Arrangement) under the names compiled layouts read. */
object Arrangements {
    @JvmField
    val top: Arrangement.Vertical = Arrangement.Top

    @JvmField
    val start: Arrangement.Horizontal = Arrangement.Start

    /** Children [space] dp apart (Arrangement.spacedBy). */
    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
