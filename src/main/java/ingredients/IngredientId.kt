package ingredients

/** An ingredient's id, as the backend gives it (ingredient_id). */
typealias IngredientId = Int
