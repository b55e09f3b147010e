package uuid

import app.codec2.AppUtils
import kotlin.text.Charsets

/**
 *
 *  Represents an immutable universally unique identifier (UUID).
 *  A UUID represents a 128-bit value.
 */
public class Uuid(
    /**
     * Returns the most significant 64 bits of this UUID's 128 bit value.
     */
    public val mostSignificantBits: Long,

    /**
     * Returns the least significant 64 bits of this UUID's 128 bit value.
     */
    public val leastSignificantBits: Long
) : Comparable<Uuid>, java.io.Serializable {

    override fun compareTo(other: Uuid): Int {
        if (mostSignificantBits != other.mostSignificantBits)
            // The comparison is unsigned: 0x8000000000000000 is negative as a Long but sorts after
            // 0x7FFFFFFFFFFFFFFF.
            return mostSignificantBits.toULong().compareTo(other.mostSignificantBits.toULong())
        return leastSignificantBits.toULong().compareTo(other.leastSignificantBits.toULong())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is Uuid && mostSignificantBits == other.mostSignificantBits
                && leastSignificantBits == other.leastSignificantBits
    }

    /**
     * Returns a hash code for this UUID.
     *
     * @return  A hash code value for this UUID.
     */
    override fun hashCode(): Int {
        // The 128 bits fold to 32 by xor. Example: msb=1, lsb=0 gives hilo=1, so the hash is 0 xor
        // 1 = 1.
        val hilo = mostSignificantBits xor leastSignificantBits
        return (hilo shr 32).toInt() xor hilo.toInt()
    }

    /**
     * Returns a [String] object representing this [Uuid].
     *
     * @return  A string representation of this [Uuid].
     */
    override fun toString(): String {
        // The layout is 8-4-4-4-12 hex digits with dashes at 8, 13, 18 and 23. The write offsets
        // 0, 9, 14, 19 and 24 must stay in step with those dashes.
        return ByteArray(36).also {
            AppUtils.writeLongToBytes(mostSignificantBits, it, 0, 0, 4)
            it[8] = '-'.toByte()
            AppUtils.writeLongToBytes(mostSignificantBits, it, 9, 4, 6)
            it[13] = '-'.toByte()
            AppUtils.writeLongToBytes(mostSignificantBits, it, 14, 6, 8)
            it[18] = '-'.toByte()
            AppUtils.writeLongToBytes(leastSignificantBits, it, 19, 0, 2)
            it[23] = '-'.toByte()
            AppUtils.writeLongToBytes(leastSignificantBits, it, 24, 2, 8)
        }.toString(Charsets.UTF_8)
    }

    public companion object {
        /**
         * Under the unsigned ordering, NIL sorts before every other Uuid.
         */
        public val NIL: Uuid = Uuid(0L, 0L)
    }

}
