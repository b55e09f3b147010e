package app.repository

/** The product repository under the name these view models use; the one interface is domain.ProductRepository. */
typealias ProductRepository = domain.ProductRepository
