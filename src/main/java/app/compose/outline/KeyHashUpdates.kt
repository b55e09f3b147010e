package app.compose.outline

import androidx.compose.runtime.Composer

/**
 * The composite-key-hash write of compiled layout code (outlined): remembers [hash] in the slot and applies
 * [value] to the current node through [setter] (ComposeUiNode's SetCompositeKeyHash). Callers test first that
 * the node is new or the remembered hash differs.
 */
object KeyHashUpdates {
    @JvmStatic
    fun update(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) {
        composer.updateRememberedValue(hash)
        composer.apply(value, x1.cast<Any?.(Int) -> Unit>(setter))
    }
}
