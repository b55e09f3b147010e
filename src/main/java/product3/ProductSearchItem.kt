package product3

/** One row of the product search results: a [Product] or the [Mystery] product card. */
sealed interface ProductSearchItem
