package app.productui

/** The product repository under the name the skin-match ingredient dialog's view model takes it by. */
typealias ProductRepository = domain.ProductRepository
