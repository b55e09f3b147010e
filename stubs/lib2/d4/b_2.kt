package d4

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/** Stands for androidx.compose.ui.unit.Density (the real interface): a() = density, d0(dp) = Dp.toPx, j0(dp) = Dp.roundToPx. */
typealias b_2 = Density

fun Density.a(): Float = density

fun Density.d0(dp: Float): Float = Dp(dp).toPx()

fun Density.j0(dp: Float): Int = Dp(dp).roundToPx()
