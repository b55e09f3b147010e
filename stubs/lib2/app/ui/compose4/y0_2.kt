// The size of an app icon button under its R8 names (app.ui.compose4.y0_2; mc0.c_2.o draws the button): b is the
// large size, the bottom tab bar's camera action.
package app.ui.compose4

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class y0_2 private constructor(val size: Dp) {
    companion object {
        @JvmField
        val b = y0_2(56.dp)
    }
}
