package f80

/**
 * Stands for dagger.internal.SingleCheck (R8 name f80.e_2): a provider that keeps the first instance its
 * delegate gives; concurrent first calls may each ask the delegate.
 */
class e_2<T> private constructor(@Volatile private var provider: c_2<T>?) : c_2<T> {
    @Volatile private var instance: Any? = UNINITIALIZED

    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        var local = instance
        if (local === UNINITIALIZED) {
            val p = provider
            if (p == null) {
                local = instance
            } else {
                local = p.get()
                instance = local
                provider = null
            }
        }
        return local as T
    }

    companion object {
        private val UNINITIALIZED = Any()

        /** SingleCheck.provider: wraps the delegate unless it is already a single or double check. */
        @JvmStatic
        fun <T> a(delegate: c_2<T>): c_2<T> = if (delegate is e_2<*> || delegate is a_2<*>) delegate else e_2(delegate)
    }
}
