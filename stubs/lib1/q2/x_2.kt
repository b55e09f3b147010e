// Stands for androidx.compose.ui.graphics.ColorFilter (R8 name q2.x_2): the real class; x_2(filter) wraps an
// Android ColorFilter as the real asComposeColorFilter does.
package q2

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asComposeColorFilter

typealias x_2 = ColorFilter

fun x_2(filter: android.graphics.ColorFilter): x_2 = filter.asComposeColorFilter()
