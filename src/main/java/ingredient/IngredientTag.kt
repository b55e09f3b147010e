package ingredient

/** A risk tag of an ingredient's detail screen (icon and label): app.ingredient2.IngredientDetailTag. */
typealias IngredientTag = app.ingredient2.IngredientDetailTag
