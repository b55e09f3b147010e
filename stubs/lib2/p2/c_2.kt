package p2

import androidx.compose.ui.geometry.Offset

/**
 * Stands for androidx.compose.ui.geometry.Offset (the real value class) under its R8 names: a = packedValue;
 * on the packed form f = x, g = y, h = isValid, d = equals, i = minus.
 */
typealias c_2 = Offset

val Offset.a: Long get() = packedValue

fun Offset.Companion.f(packed: Long): Float = Offset(packed).x

fun Offset.Companion.g(packed: Long): Float = Offset(packed).y

fun Offset.Companion.h(packed: Long): Boolean = Offset(packed).isValid()

fun Offset.Companion.d(first: Long, second: Long): Boolean = first == second

fun Offset.Companion.i(first: Long, second: Long): Long = (Offset(first) - Offset(second)).packedValue
