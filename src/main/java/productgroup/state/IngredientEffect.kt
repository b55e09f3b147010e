package productgroup.state

/** An effect of the ingredient-group screens (e.g. OpenIngredientInfoScreen): app.ingredient.ProductRenraTorEvent. */
typealias IngredientEffect = app.ingredient.ProductRenraTorEvent
