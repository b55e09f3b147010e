package app.ingredient2

/** An action of the ingredient detail page about its scientific sources (OpenScientificSource: open one by its url). */
interface SourceLink

/** Risk level shown on the ingredient detail page: the product page's five levels. */
typealias IngredientRisk = app.dalmezo.IngredientRisk
