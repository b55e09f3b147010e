// Stands for androidx.compose.foundation.layout.PaddingValuesImpl (R8 short name layout.j1_2; internal in the
// library): padding values from four dp amounts, handing on to the real PaddingValues(start, top, end, bottom).
package layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

class j1_2(start: Float, top: Float, end: Float, bottom: Float) :
    PaddingValues by PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
