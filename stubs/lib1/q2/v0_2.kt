// Stands for androidx.compose.ui.graphics.Shape (R8 name q2.v0_2): the real interface (Java callers name it
// directly), so real shapes (RoundedCornerShape, CircleShape, RectangleShape) pass wherever compiled code
// takes one.
package q2

typealias v0_2 = androidx.compose.ui.graphics.Shape

/** Packs width and height in a long the way Size does. */
fun packSize(width: Float, height: Float): Long =
    (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
