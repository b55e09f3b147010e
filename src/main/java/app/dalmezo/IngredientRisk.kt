package app.dalmezo

/** How risky an ingredient row on the product page is, from the most to the least; ANALYZING is not scored yet. */
enum class IngredientRisk { HAZARDOUS, MODERATE_RISK, LOW_RISK, NO_RISK, ANALYZING }

/** The sample data's name for the same risk. */
typealias IngredientRisk2 = IngredientRisk
