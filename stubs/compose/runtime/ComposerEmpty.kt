/* Composer.Empty (the real androidx.compose.runtime sentinel of an empty slot) under an app-like name. */
package runtime

import androidx.compose.runtime.Composer

object ComposerEmpty {
    @JvmField val EMPTY: Any = Composer.Empty
    @JvmField val INSTANCE: Any = Composer.Empty
    @JvmField val VALUE: Any = Composer.Empty
    @JvmField val value: Any = Composer.Empty
}
