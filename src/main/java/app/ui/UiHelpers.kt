@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "ERROR_SUPPRESSION")

package app.ui

import androidx.compose.foundation.text.ceilToIntPx

/** Text layout helpers of Compose foundation that the app's text layout caches call. */
object UiHelpers {
    /** Rounds a pixel size up to whole pixels (Compose foundation's ceilToIntPx). */
    @JvmStatic
    fun ceilToInt(value: Float): Int = value.ceilToIntPx()
}
