package app.ingredient

/** What the ingredient-group screen asks its view model to do. */
abstract class IngredientEvent

/** Leave the group screen through the switching provider's effect. */
data object IngredientContentOne : IngredientEvent()

/** Reload the ingredient group. */
data object IngredientContentTwo : IngredientEvent()
