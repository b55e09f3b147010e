package app.inject

import product2.ParcelableModel
import productrating.ProductRatingUpdateScreenModel

/** Builds the rating-update dialog's model for the update it shows (a scored or a rejected submitted product). */
internal fun interface ProductRatingUpdateScreenModelFactory {
    fun create(type: ParcelableModel): ProductRatingUpdateScreenModel
}
