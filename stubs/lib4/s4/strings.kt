package s4

import androidx.compose.runtime.Composer

/** String-template helpers R8 merged into s4.c_2: prefix, value, suffix (e) and value, text (f). */
object c_2 {
    @JvmStatic
    fun e(value: Int, prefix: String, suffix: String): String = prefix + value + suffix

    @JvmStatic
    fun e(value: Long, prefix: String, suffix: String): String = prefix + value + suffix

    @JvmStatic
    fun e(value: Any?, prefix: String, suffix: String): String = prefix + value + suffix

    /** A value followed by a text. */
    @JvmStatic
    fun f(value: Any?, text: String): String = value.toString() + text
}

/**
 * Helpers R8 merged into s4.e_2: k and g are string-template helpers (prefix, flag, suffix; value, text); m sets a new
 * composite key hash on the node being composed (the Updater.set step of compiled layouts): it
 * remembers the hash and applies the setter to the current node.
 */
object e_2 {
    @JvmStatic
    fun k(prefix: String, suffix: String, value: Boolean): String = prefix + value + suffix

    /** A value followed by a text. */
    @JvmStatic
    fun g(value: Any?, text: String): String = value.toString() + text

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun m(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter as Function2<Any?, Int, Unit>)
    }
}
