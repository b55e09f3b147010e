/* Compiled-form runtime helpers under an app-like name; each hands on to x1.p_2 (Updater.set/update, updateChangedFlags). */
package x1

import androidx.compose.runtime.Composer

object ComposeUpdater {
    @JvmStatic fun set(value: Any?, setter: Function2<*, *, *>, composer: Composer) = x1.p_2.j(value, setter, composer)
    @JvmStatic fun updateChangedFlags(flags: Int): Int = x1.p_2.k(flags)
}
