/* Composer.Empty (the real androidx.compose.runtime sentinel of an empty slot) under an app-like name. */
package app.runtime

import androidx.compose.runtime.Composer

object CompositionMarkers {
    @JvmField val empty: Any = Composer.Empty
    @JvmField val EMPTY: Any = Composer.Empty
}
