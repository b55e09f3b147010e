package app.product.origin

import product3.ProductAction
import product3.ScoreMarker

/** The home feed's product card heart, as the favourite (rating) analytics event reports where it was pressed. */
data object ActionItemOrigin : ScoreMarker

/** A product opened from the home feed's popular products, as the product-action analytics event reports it. */
data object ProductItemOrigin : ProductAction
