package random

/**
 * Random that draws from a platform java.util.Random ([random]); Random.Default hands every call to
 * one of these (a thread-local java.util.Random, or ThreadLocalRandom).
 */
abstract class RandomProvider() : Random() {

    constructor(@Suppress("UNUSED_PARAMETER") ignored: Int) : this()

    abstract val random: java.util.Random

    // The upper bitCount bits of one platform int; 0 bits gives 0.
    override fun nextBits(bitCount: Int): Int = random.nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(): Int = random.nextInt()

    open fun nextInt2(from: Int, until: Int): Int = super.nextInt(from, until)

    override fun nextInt(from: Int, until: Int): Int = nextInt2(from, until)
}
