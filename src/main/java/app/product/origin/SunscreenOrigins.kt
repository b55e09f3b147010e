package app.product.origin

import product3.ProductAction
import product3.ScoreMarker

/** The sunscreen picks' favourite button, as the favourite (rating) analytics event reports where it was pressed. */
data object SunscreenRatingOrigin : ScoreMarker

/** A product opened from the sunscreen picks, as the product-action analytics event reports it. */
data object SunscreenDetailsOrigin : ProductAction
