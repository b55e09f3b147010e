/* androidx.compose.foundation.shape.RoundedCornerShape(percent) under a moved name: create(100) is a fully rounded shape. */
package app.icons

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

object IconFactory {
    @JvmStatic
    fun create(percent: Int): Shape = RoundedCornerShape(percent)
}
