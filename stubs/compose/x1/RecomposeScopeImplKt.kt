/* Compiled-form runtime helpers under an app-like name; each hands on to x1.p_2 (Updater.set/update, updateChangedFlags). */
package x1

import androidx.compose.runtime.Composer

object RecomposeScopeImplKt {
    @JvmStatic fun updateChangedFlags(flags: Int): Int = x1.p_2.k(flags)
}
