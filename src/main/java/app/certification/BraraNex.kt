package app.certification

import app.brand.BrandId

/**
 * Certification entity that belongs to a brand.
 */
data class BraraNex(
    val brandId: BrandId,
    /** Unique identifier. */
    val certId: String,
    /** Display name. */
    val name: String,
    /** Description. */
    val description: String,
    /** Icon. */
    val icon: String,
    /** Whether the certification belongs to the brand itself. */
    val belongsToBrand: Boolean,
)
