package app.brand

import app.certification.Certification

/** A brand with the certifications it holds (BrandRepository.fetchBrandDetails; the product page marks those). */
data class BrandDetails(
    val brandId: BrandId,
    val certificationsFound: List<Certification>,
)
