// Stands for androidx.compose.ui.graphics.Brush (R8 name q2.w_2) as a chip border is handed it. The real
// class is sealed, so this carries the real Brush.
package q2

import androidx.compose.ui.graphics.Brush

class w_2(@JvmField val real: Brush)
