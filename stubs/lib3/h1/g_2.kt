@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "INVISIBLE_SETTER", "ERROR_SUPPRESSION", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package h1

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.pager.MeasuredPage
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection

/**
 * Stands for androidx.compose.foundation.pager.MeasuredPage itself (internal to foundation), one measured page of a
 * pager. The app builds it in compiled form with the visual offset packed in a Long; g_2(...) hands that on to the
 * real constructor.
 */
typealias g_2 = MeasuredPage

fun g_2(
    index: Int,
    size: Int,
    placeables: List<Placeable>,
    visualOffset: Long,
    key: Any,
    orientation: Orientation,
    horizontalAlignment: Alignment.Horizontal?,
    verticalAlignment: Alignment.Vertical?,
    layoutDirection: LayoutDirection,
    reverseLayout: Boolean,
): MeasuredPage = MeasuredPage(
    index, size, placeables, IntOffset(visualOffset), key, orientation, horizontalAlignment, verticalAlignment,
    layoutDirection, reverseLayout
)
