/*
 * Pairs UI points with a UI size for one drawing box.
 */
package app.geometry

data class DrawingBoxUi(val points: PointsUi, val size: SizeUi)
