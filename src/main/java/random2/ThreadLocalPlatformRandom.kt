/*
 * A RandomProvider that serves random and nextInt2 from the calling thread's ThreadLocalRandom and
 * keeps no state of its own.
 */
package random2

import random.RandomProvider
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalPlatformRandom : RandomProvider {
    constructor() : super(0)

    override val random: java.util.Random get() {
        return ThreadLocalRandom.current()
    }

    override fun nextInt2(from: Int, until: Int): Int {
        // from is inclusive and until exclusive; ThreadLocalRandom throws IllegalArgumentException
        // unless from < until.
        return java.util.concurrent.ThreadLocalRandom.current().nextInt(from, until)
    }

    constructor(ignored: Int) : super(0)
}
