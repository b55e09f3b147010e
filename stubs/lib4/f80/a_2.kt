package f80

/**
 * Stands for dagger.internal.DoubleCheck (R8 name f80.a_2): a provider that asks its delegate once and
 * then returns that same instance, safe across threads.
 */
class a_2<T> private constructor(@Volatile private var provider: c_2<T>?) : c_2<T> {
    @Volatile private var instance: Any? = UNINITIALIZED

    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        var result = instance
        if (result === UNINITIALIZED) {
            synchronized(this) {
                result = instance
                if (result === UNINITIALIZED) {
                    result = provider!!.get()
                    instance = result
                    provider = null
                }
            }
        }
        return result as T
    }

    companion object {
        private val UNINITIALIZED = Any()

        /** DoubleCheck.provider: wraps the delegate unless it is already a double check. */
        @JvmStatic
        fun <T> a(delegate: c_2<T>): c_2<T> = if (delegate is a_2<*>) delegate else a_2(delegate)
    }
}
