@file:JvmName("IntOffsetKt")
package app.geometry.ext

/** x and y packed in one long as two float bit patterns (the packing of app.geometry.IntOffset). */
fun packFloats(x: Float, y: Float): Long =
    (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
