/*
 * Pairs an object's global corner points with its size value.
 */
package app.boundary

data class ObjectBoundaryBox(
    val globalPoints: RectPoints,
    val size: SizeValue,
)
