package productrating

import app.state6.ProductRatingUpdateState
import product2.Rejected
import product2.Scored

// The rating-update dialog's names for what its state and types hold.

/** The request a rejected update is about. */
internal val Rejected.id: String get() = requestId

/** The product a scored update is about. */
internal val Scored.id: String get() = productId

/** Which update the dialog shows. */
internal val ProductRatingUpdateState.mode get() = type
