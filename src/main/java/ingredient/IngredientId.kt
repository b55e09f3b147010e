package ingredient

/** The ingredient id under the name app/navigation5 uses: the same Int as ingredients.IngredientId. */
typealias IngredientId = ingredients.IngredientId
