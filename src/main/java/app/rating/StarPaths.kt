package app.rating

import android.graphics.RectF
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath

/* The Android path behind a Compose path, and its bounds, as StarShape reads them. */

internal val Path.androidPath: android.graphics.Path
    get() = asAndroidPath()

internal fun Path.bounds(): RectF = RectF().also { asAndroidPath().computeBounds(it, true) }
