// Stands for kotlin's lazy() (kotlin.LazyKt) under the name the image loader and resource code use: lazy(mode, f)
// and provider(f) hand on to kotlin.lazy. The mode is LazyThreadSafetyMode or a value named like one.
package lazyinit

object Providers {
    @JvmStatic
    fun lazy(mode: Any, initializer: Function0<*>): Lazy<Any?> =
        kotlin.lazy(mode as? LazyThreadSafetyMode ?: LazyThreadSafetyMode.valueOf(mode.toString())) { initializer() }

    @JvmStatic
    fun provider(initializer: Function0<*>): Lazy<Any?> = kotlin.lazy { initializer() }
}
