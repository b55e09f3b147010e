package shimmer

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.ui.placeholder.placeholder as loadingPlaceholder

/** The loading placeholder under the name the product items use: [app.ui.placeholder.placeholder]. */
fun Modifier.placeholder(visible: Boolean, color: Color, shape: Shape): Modifier =
    loadingPlaceholder(visible, color, shape)
