/*
 * Wraps a review's text so that ReviewData can hold it as nullable.
 */
package app.review

data class ReviewDataText(
    val text: String
)
