package app.shared

/** The product repository under the name the sign-in coordinator uses; the one interface is domain.ProductRepository. */
typealias ProductRepository = domain.ProductRepository
