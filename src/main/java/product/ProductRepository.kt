package product

/** The products store under the name the barcode scan view model takes it by: domain.ProductRepository. */
typealias ProductRepository = domain.ProductRepository
