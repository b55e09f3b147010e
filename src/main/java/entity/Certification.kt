package entity

/** The `all_certifications` row under the name the brand DAO (app.data.SkinRepository) loads it by. */
typealias Certification = certification.CertificationEntity
