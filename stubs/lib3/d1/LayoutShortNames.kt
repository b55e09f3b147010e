// R8 short names of androidx.compose.foundation.layout under package d1, the same names as in package layout.
package d1

import androidx.compose.foundation.layout.WindowInsets

/** WindowInsetsPaddingKt, as layout.c2_2 */
typealias c2_2 = layout.c2_2
/** PaddingValuesImpl, as layout.j1_2 */
typealias j1_2 = layout.j1_2

/** LimitInsets, as layout.c1_2 */
fun c1_2(insets: WindowInsets, sides: Int): WindowInsets = layout.c1_2(insets, sides)
