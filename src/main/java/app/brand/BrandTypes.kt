package app.brand

/** A brand's numeric id, as the brand list and its filters carry it. */
typealias BrandId = Int

/** A brand's display name. */
typealias BrandName = String

/** A certification's id (the backend's cert_id). */
typealias CertificationId = String
