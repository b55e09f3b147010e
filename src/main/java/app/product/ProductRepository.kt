package app.product

/** The product repository under the name these callers use; the one interface is domain.ProductRepository. */
typealias ProductRepository = domain.ProductRepository
