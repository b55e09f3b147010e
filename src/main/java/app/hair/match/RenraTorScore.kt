package app.hair.match

/**
 * Score of one hair-lab ingredient; stored by name (ProductDao: HAZARDOUS .. ANALYZING), the same
 * five levels as the ingredient risk of the product page.
 */
typealias RenraTorScore = app.dalmezo.IngredientRisk
