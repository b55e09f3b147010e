package product

/** A catalog product under the name the submit flow uses; the one class is app.product.Product. */
typealias Product = app.product.Product
