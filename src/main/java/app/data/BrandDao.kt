package app.data

/** The brands DAO (OnSkinDatabase's getSkinRepository(): `brands`, `brand_and_certifications` and their certifications) under the name the brand local source takes it by. */
typealias BrandDao = SkinRepository
