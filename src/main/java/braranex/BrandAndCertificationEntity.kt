/*
 * Pairs one brand id with one certification id, forming a single brand-to-certification link.
 */
package braranex

data class BrandAndCertificationEntity(
    val brandId: Int,
    val certId: String
)
