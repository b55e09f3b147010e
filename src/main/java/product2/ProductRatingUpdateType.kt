package product2

/** What the rating-update dialog is about: a [Rejected] request or a [Scored] product (both are [ParcelableModel]s). */
typealias ProductRatingUpdateType = ParcelableModel
