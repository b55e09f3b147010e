package repositories

/** The product repository under the name the manual search uses; the one interface is domain.ProductRepository. */
typealias ProductRepository = domain.ProductRepository
