// Stands for androidx.compose.ui.Modifier.Companion, the empty Modifier (the app's code names it
// app.fold.ModifierCompanion); every Modifier call is handed on to Modifier.Companion.
package app.fold

import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object ModifierCompanion : androidx.compose.ui.Modifier by androidx.compose.ui.Modifier {
    /** The empty Modifier itself (Java callers read the object's INSTANCE field). */
    val INSTANCE: androidx.compose.ui.Modifier get() = this

    @JvmField
    val instance: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier

    @JvmField
    val DEFAULT: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier

    /** Modifier.background with a packed colour value. */
    @JvmStatic
    fun background(color: Long, shape: Shape): androidx.compose.ui.Modifier =
        androidx.compose.ui.Modifier.background(Color(color.toULong()), shape)
}
