package s4

import androidx.compose.runtime.Composer

/**
 * The outlined compositeKeyHash update of compiled node code (Updater.set of the key hash) under an app-like name;
 * it is s4.e_2.m and hands on to it.
 */
object OutlinedCalls {
    @JvmStatic
    fun updateKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) = e_2.m(hash, composer, value, setter)
}
