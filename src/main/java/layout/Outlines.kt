package layout

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInParent

/** The shape interface the app's custom shapes (app/rating/StarShape) implement: Compose's Shape. */
typealias ShapeSpec = androidx.compose.ui.graphics.Shape

/** A shape's outline: Compose's Outline. */
typealias Outline = androidx.compose.ui.graphics.Outline

/** An outline made of a path: Compose's Outline.Generic. */
typealias PathOutline = androidx.compose.ui.graphics.Outline.Generic

/** A Compose path (Android-backed). */
typealias PathShape = Path

/** Layout coordinates of a placed element: Compose's LayoutCoordinates. */
typealias LayoutCoordinatesRef = LayoutCoordinates

/** Makes new, empty Compose paths. */
object PathFactory {
    @JvmStatic
    fun create(): Path = Path()
}

/** Geometry read from placed elements. */
object CoordinateUtils {
    /** The element's bounds in its parent's coordinates (where the parent's pointer input reports positions). */
    @JvmStatic
    fun bounds(coordinates: LayoutCoordinates): Rect = coordinates.boundsInParent()
}
