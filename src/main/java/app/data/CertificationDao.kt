package app.data

/** The all_certifications DAO (OnSkinDatabase's getCallbackAdapter(): its database and upsert adapter) under the name the certification loader uses. */
typealias CertificationDao = CallbackAdapter
