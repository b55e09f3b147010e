/*
 * Base random source whose derived methods all come from nextBits. The Default companion forwards
 * all three calls to a provider chosen once by SDK level, so its results never go through the base
 * range algorithm.
 */
package random

import app.device.DeviceSdk
import random2.ThreadLocalPlatformRandom

public abstract class Random {

    public abstract fun nextBits(bitCount: Int): Int

    public open fun nextInt(): Int = nextBits(32)

    /**
     * Throws IllegalArgumentException when until <= from. until - from can overflow to a negative
     * n, which means the range is wider than 2^31.
     */
    public open fun nextInt(from: Int, until: Int): Int {
        require(until > from) { "Random range is empty: [$from, $until)." }

        val n = until - from

        if (n > 0 || n == Int.MIN_VALUE) {
            // For n = 8, numberOfLeadingZeros is 28, so nextBits(3) gives 0..7. For n =
            // Int.MIN_VALUE (2^31 values) it draws 31 bits.
            if (n and -n == n) { // power of two
                val bits = nextBits(31 - Integer.numberOfLeadingZeros(n))
                return from + bits
            }

            var bits: Int
            var result: Int
            do {
                bits = nextInt() ushr 1
                result = bits % n
            } while (bits - result + (n - 1) < 0)
            return from + result
        } else {
            // For from = Int.MIN_VALUE and until = Int.MAX_VALUE, n wraps to -1; every draw except
            // Int.MAX_VALUE is accepted.
            while (true) {
                val rnd = nextInt()
                if (from <= rnd && rnd < until) return rnd
            }
        }
    }

    public companion object Default : Random(), java.io.Serializable {
        // Below API level 34 a thread-local java.util.Random is used.
        private val defaultRandom: RandomProvider = DeviceSdk.SDK_INT.let { sdk ->
            if (sdk != null && sdk < 34) ThreadLocalRandomSource() else ThreadLocalPlatformRandom(0)
        }

        override fun nextInt(): Int = defaultRandom.nextInt()
        override fun nextBits(bitCount: Int): Int = defaultRandom.nextBits(bitCount)
        override fun nextInt(from: Int, until: Int): Int = defaultRandom.nextInt(from, until)
    }
}
