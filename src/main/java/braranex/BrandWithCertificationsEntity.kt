/*
 * Holds a brand entity together with a mutable list of its certification links.
 */
package braranex

data class BrandWithCertificationsEntity(
    val brandEntity: BrandEntity,
    val certifications: ArrayList<@JvmSuppressWildcards BrandAndCertificationEntity>,
)
