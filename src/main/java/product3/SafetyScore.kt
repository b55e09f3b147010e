/*
 * An ItemStatus that pairs a ProductScore with an isIntermittent flag.
 */
package product3

internal data class SafetyScore(
    val ratingScore: ProductScore,
    val isIntermittent: Boolean,
) : ItemStatus
