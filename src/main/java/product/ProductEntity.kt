package product

/** The `product` table row under the name the barcode-search DAO (app.data.DataHolder) reads it by. */
typealias ProductEntity = productentity.ProductEntity

/** The product's `match_type` column type as DataHolder names it. */
typealias SearchItemMatchType = productentity.MatchType
