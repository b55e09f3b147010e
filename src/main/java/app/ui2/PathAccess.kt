package app.ui2

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath

/** The platform path behind a Compose path, which HeartShape transforms with a Matrix. */
val Path.path: android.graphics.Path
    get() = asAndroidPath()

/** The path's bounding box. */
fun Path.bounds(): Rect = getBounds()
