package app.review

import app.review.model.RatingGroupEmbedded

/** A product's review metrics: average rating, number of reviews, share recommending it, and the star groups. */
data class ProductMetrics(
    val rating: Double,
    val reviewCount: Int,
    val recommendationPercent: Int,
    val groups: List<RatingGroupEmbedded>,
)
