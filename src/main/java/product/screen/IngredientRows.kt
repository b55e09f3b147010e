package product.screen

import app.dalmezo.IngredientRisk
import app.dalmezo.ProductIngredientUi
import app.ingredient2.riskOfScore
import app.ingredients.model.IngredientEntity
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * A stored ingredient as a row of the all-ingredients page: its risk from its score as the ingredient detail page
 * reads it; one not scored yet is analyzing, shown as the mystery ingredient; only a risky one opens its detail, as the
 * first commit's StateUpdateFunction (kind 1) maps it.
 */
internal fun IngredientEntity.toIngredientRow(): ProductIngredientUi {
    val risk = score?.let { riskOfScore(it) } ?: IngredientRisk.ANALYZING
    val analyzing = risk == IngredientRisk.ANALYZING
    return ProductIngredientUi(ingredientId, name, if (analyzing) R.string.product_ingredient_mystery_ingredient else null, !analyzing && risk != IngredientRisk.NO_RISK, risk)
}
