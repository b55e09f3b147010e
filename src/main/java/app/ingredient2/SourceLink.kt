package app.ingredient2

/** A scientific source link of the ingredient detail page (OpenScientificSource: the tap that opens one). */
interface SourceLink

/** Risk level shown on the ingredient detail page: the product page's five levels. */
typealias IngredientRisk = app.dalmezo.IngredientRisk
