package p2

import androidx.compose.ui.geometry.Rect

/** Stands for androidx.compose.ui.geometry.Rect (the real class): a = left, b = top, c = right, d = bottom; d_2.e = Rect.Zero. */
typealias d_2 = Rect

val Rect.a: Float get() = left

val Rect.b: Float get() = top

val Rect.c: Float get() = right

val Rect.d: Float get() = bottom

val Rect.Companion.e: Rect get() = Rect.Zero
