package product3

/** An ingredient of a fetched product (FullProduct.ingredients): the product's [Ingredient]. */
typealias ScannedContents = Ingredient
