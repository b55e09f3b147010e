/* Composer.Empty (the real androidx.compose.runtime sentinel of an empty slot) under an app-like name. */
package runtime

import androidx.compose.runtime.Composer

object SlotMarkers {
    @JvmField val empty: Any = Composer.Empty
    @JvmField val EMPTY: Any = Composer.Empty
}
