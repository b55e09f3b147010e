/*
 * Packs two floats into one long as their raw IEEE 754 bits, the first in the high half, and tests
 * packed pairs. isFiniteSize returns the opposite of isUnspecifiedSize.
 */
@file:JvmMultifileClass
@file:JvmName("ScreenComponentsKt")

package app.screens

fun packFloats(x: Float, y: Float): Long {
    val xBits = java.lang.Float.floatToRawIntBits(x).toLong() shl 32
    // Masking y to the low 32 bits keeps a negative y's sign extension from overwriting x's bits.
    val yBits = java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL
    return xBits or yBits
}

fun packDimensions(width: Float, height: Float): Long {
    val w = java.lang.Float.floatToRawIntBits(width).toLong() shl 32
    val h = java.lang.Float.floatToRawIntBits(height).toLong() and 0xFFFFFFFFL
    return w or h
}

/** True when neither of the two packed floats is infinite or NaN. */
fun hasFiniteComponents(packed: Long): Boolean {
    // The XOR makes a half zero exactly when all of its exponent bits were set (infinite or NaN);
    // the next line flags any zero 32-bit half.
    val exponents = (packed and 0x7F8000007F800000L) xor 0x7F8000007F800000L
    return (exponents.inv() and (exponents - 0x100000001L) and (0x8000000080000000uL).toLong()) == 0L
}

fun isFiniteSize(packed: Long): Boolean {
    val width = packed and 0x7FFFFFFF7FFFFFFFL
    return width != 0x7FC000007FC00000L
}

fun isUnspecifiedSize(packed: Long): Boolean {
    val width = packed and 0x7FFFFFFF7FFFFFFFL
    return width == 0x7FC000007FC00000L
}
