package p2

import androidx.compose.ui.geometry.Size

/** Stands for androidx.compose.ui.geometry.Size (the real value class): a = packedValue; on the packed form d = width, b = height. */
typealias f_2 = Size

val Size.a: Long get() = packedValue

fun Size.Companion.d(packed: Long): Float = Size(packed).width

fun Size.Companion.b(packed: Long): Float = Size(packed).height
