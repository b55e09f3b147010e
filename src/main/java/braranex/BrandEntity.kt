package braranex

/** Stored brand, by its id; its certifications are joined through [BrandAndCertificationEntity]. */
data class BrandEntity(val brandId: Long)
