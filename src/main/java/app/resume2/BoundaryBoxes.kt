package app.resume2

import androidx.compose.ui.geometry.Rect
import app.boundary.ObjectBoundaryBox
import app.boundary.RectPoints
import app.boundary.SizeValue

/** The barcode's box on screen as the scan result carries it: its corner points and its size. */
fun Rect.toObjectBoundaryBox(): ObjectBoundaryBox =
    ObjectBoundaryBox(RectPoints(left, top, right, bottom), SizeValue(width, height))
