package app.review3

/**
 * A stateless event of the review screen.
 */
object ItemIconOne : ReviewEvent
