package amplitude.identity

import app.data.CertificationDao

/**
 * An R8-merged class of this package that several parts hold (brand and certification sources, a work launcher,
 * BillingManager). Only its type is used by the files in the build so far; its members come in with their callers.
 * In its certification-local role (CertificationRepository's local source) it holds the all_certifications DAO.
 */
class BarcodeUploader {
    /** The role's DAO; CertificationListLoader casts it to the all_certifications DAO. */
    @JvmField
    val dao: Any?

    constructor(certificationDao: CertificationDao) {
        dao = certificationDao
    }
}
