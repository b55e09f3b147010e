package d4

import androidx.compose.ui.unit.Dp

/** Stands for androidx.compose.ui.unit.Dp (the real value class): a = value. */
typealias e_2 = Dp

val Dp.a: Float get() = value
