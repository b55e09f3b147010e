package random

import java.util.Random

/**
 * Each thread lazily gets its own java.util.Random, which random returns.
 */
class ThreadLocalRandomSource : RandomProvider() {
    val holder = object : ThreadLocal<Random>() {
        override fun initialValue(): Random {
            return Random()
        }
    }

    override val random: Random get() = holder.get()
}
