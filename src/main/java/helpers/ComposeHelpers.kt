package helpers

import androidx.compose.runtime.Composer

/** Node-update helpers of compiled-form layouts (the Updater steps a compiled Layout call emits). */
object ComposeHelpers {
    /**
     * Remembers [value] as the node's compound key hash and schedules [setter] on the node with
     * [keyHash]; the caller checks first that the remembered hash changed or the node is new.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun updateKeyHash(value: Int, composer: Composer, keyHash: Int, setter: Function2<*, *, Unit>) {
        composer.updateRememberedValue(value)
        composer.apply(keyHash, setter as Any?.(Int) -> Unit)
    }
}
