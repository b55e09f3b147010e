package app.geometry

/**
 * Paddings on the four sides (left, top, right, bottom), as a scroll area's content and viewport paddings hold them.
 */
data class PaddingRect(val left: Float, val top: Float, val right: Float, val bottom: Float)
