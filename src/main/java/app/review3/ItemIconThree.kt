package app.review3

/**
 * A stateless event of the review screen.
 */
object ItemIconThree : ReviewEvent
