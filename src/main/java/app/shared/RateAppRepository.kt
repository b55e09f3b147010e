package app.shared

/** The rate-the-app repository under the name the image result view model takes it by (ProductScanViewModel's app.data.SkinRepository). */
typealias RateAppRepository = app.data.SkinRepository
