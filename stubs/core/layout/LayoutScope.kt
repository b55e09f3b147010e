// Stands for androidx.compose.foundation.layout.BoxScope under the name the image-loading scope implements:
// align places content inside the box (BoxScope's Modifier.align, taking the modifier as a parameter).
package layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

interface LayoutScope {
    fun align(modifier: Modifier, alignment: Alignment): Modifier
}
