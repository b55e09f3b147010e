// Stands for androidx.compose.ui.graphics.SolidColor (R8 name q2.x0_2): the real class, made from a packed
// colour.
package q2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

typealias x0_2 = SolidColor

fun x0_2(color: Long): x0_2 = SolidColor(Color(color.toULong()))
