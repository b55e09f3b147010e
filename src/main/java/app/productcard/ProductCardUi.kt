package app.productcard

/** The product card's state (loading, analyzing, loaded, ...) that the barcode scan shows: product.card.ProductCardUi. */
typealias ProductCardUi = product.card.ProductCardUi
