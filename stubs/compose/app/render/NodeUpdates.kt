/* Compiled-form runtime helper under an app-like name: the body of androidx.compose.runtime.Updater.set that writes a
 * node's value (remember it, then apply the setter to the node), as the compiler inlines it for SetCompositeKeyHash. */
package app.render

import androidx.compose.runtime.Composer

object NodeUpdates {
    @JvmStatic
    fun <T> applyKeyHash(value: Int, composer: Composer, key: Int, block: T.(Int) -> Unit) {
        composer.updateRememberedValue(value)
        composer.apply(key, block)
    }
}
