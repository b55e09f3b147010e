package app.inject

import product2.ParcelableModel
import productrating.ProductRatingUpdateScreenModel

/** Builds the rating-update dialog's model (job 27) for the update it shows (a scored or a rejected submitted product). */
internal fun interface ProductRatingUpdateScreenModelFactory {
    fun create(type: ParcelableModel): ProductRatingUpdateScreenModel
}
