package app.text

import app.preview.ColorPalette
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The product safety score's levels that the about-scoring page lists (ScoringInfoContent), from the safest: each
 * with its name and, as [type], the packed colour the score shows in.
 */
enum class SafetyLevel(val titleRes: Int, val type: Long) {
    EXCELLENT(R.string.product_score_description_excellent, ColorPalette.excellentSafetyScoreColor),
    GOOD(R.string.product_score_description_good, ColorPalette.goodSafetyScoreColor),
    NOT_GREAT(R.string.product_score_description_not_great, ColorPalette.intermittentScoreColor),
    BAD(R.string.product_score_description_bad, ColorPalette.badScoreColor),
}
