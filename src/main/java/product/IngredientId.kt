package product

/** An ingredient's id (the same id as ingredients.IngredientId). */
typealias IngredientId = ingredients.IngredientId

/** The ingredient tag name a product-match ingredient dialog is opened for. */
typealias IngredientName = product3.ProductSkinMatchTypeTagName
