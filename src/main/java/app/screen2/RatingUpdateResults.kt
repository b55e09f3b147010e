package app.screen2

import app.core.BaseModel
import app.core.Rejected
import app.core.Scored

/*
 * A product-rating update as the home screen reads it (home.action.ProductRatingUpdated's result): a [Scored]
 * product or a [Rejected] request; no result counts as rejected.
 */

val BaseModel?.isScored: Boolean
    get() = this is Scored

/** The scored product's id, or the rejected request's id ("" when there is no result). */
val BaseModel?.productId: String
    get() = when (this) {
        is Scored -> productId
        is Rejected -> requestId
        else -> ""
    }
