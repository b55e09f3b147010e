/*
 * Wraps one RatingUpdateContent type in a data class with value equality.
 */
package app.state6

import app.rating.state.RatingUpdateContent

data class ProductRatingUpdateState(
    val type: RatingUpdateContent,

    )
