package premium

/** The subscription repository under the name the barcode repository takes it by: app.repository.PremiumRepository. */
typealias PremiumRepository = app.repository.PremiumRepository
