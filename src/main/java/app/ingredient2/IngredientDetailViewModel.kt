package app.ingredient2

import androidx.lifecycle.viewModelScope
import app.network3.NetworkApi
import app.text2.HtmlText
import app.viewmodel.EventSink
import ingredient.GetIngredientResponse
import kotlinx.coroutines.launch
import product2.ErrorDialogType
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The ingredient detail page: the ingredient [ingredientId] of the product [productId] from
 * GET products/{id}/ingredients/{ingredientId}, shown as its name, risk, risk tags, description and scientific
 * sources. Actions: [OpenScientificSource] hands the source to the screen as [OpenUrl]; a failed load shows the
 * error dialog ([ShowErrorDialog]) and leaves the page with only the name it started with (empty).
 */
class IngredientDetailViewModel(
    val ingredientId: Int,
    val productId: String,
    private val api: NetworkApi,
) : EventSink<IngredientDetailStateUi, SourceLink, IngredientItem>(IngredientDetailStateUi("", null, null, null, null)) {

    init {
        viewModelScope.launch {
            api.getProductIngredients(productId, ingredientId.toString())
                .onSuccess { response -> updateState { response.toDetailState() } }
                .onFailure { sendEvent(ShowErrorDialog(ErrorDialogType.Default)) }
        }
    }

    override fun onAction(action: SourceLink) {
        when (action) {
            is OpenScientificSource -> sendEvent(OpenUrl(action.source))
        }
    }
}

/** Made by the view model's Hilt factory with the destination's ids (IngredientDetailScreen). */
fun interface IngredientDetailViewModelFactory {
    fun create(ingredientId: Int, productId: String): IngredientDetailViewModel
}

/** The page's state of a loaded ingredient. */
internal fun GetIngredientResponse.toDetailState() = IngredientDetailStateUi(
    ingredientName = name,
    risk = riskOfScore(score),
    tags = tags.mapNotNull { riskTagOf(it) }.distinct().takeIf { it.isNotEmpty() },
    description = details.description.takeIf { it.isNotEmpty() }?.let { HtmlText(it) },
    scientificSources = details.scientificSources.takeIf { it.isNotEmpty() },
)

/**
 * An ingredient's 0..100 safety score as its risk, in quarters of the range as the product scores are read
 * (a higher score is safer): no risk from 75, low from 50, moderate from 25, hazardous below.
 */
internal fun riskOfScore(score: Int): IngredientRisk = when {
    score >= 75 -> IngredientRisk.NO_RISK
    score >= 50 -> IngredientRisk.LOW_RISK
    score >= 25 -> IngredientRisk.MODERATE_RISK
    else -> IngredientRisk.HAZARDOUS
}

/**
 * The risk tag a tag of the API names (the tag kinds: questionable / potential carcinogen, potential allergen /
 * allergen, potential endocrine disruptor / endocrine disruptor, harmful in high concentration, in any case and
 * with spaces or underscores); the ingredient's other tags (its functions) have none. Each pair of kinds shares one
 * tag, as the page shows them.
 */
internal fun riskTagOf(tag: String): IngredientDetailTag? = when (tag.trim().uppercase().replace(' ', '_')) {
    "QUESTIONABLE_CARCINOGEN", "POTENTIAL_CARCINOGEN", "CARCINOGEN" ->
        IngredientDetailTag(R.drawable.probable_carcinogen, R.string.product_ingredient_questionable_carcinogen)
    "POTENTIAL_ALLERGEN", "ALLERGEN" ->
        IngredientDetailTag(R.drawable.possible_allergen, R.string.product_ingredient_possible_allergen)
    "POTENTIAL_ENDOCRINE_DISRUPTOR", "ENDOCRINE_DISRUPTOR" ->
        IngredientDetailTag(R.drawable.possible_endocrine_disraption, R.string.product_ingredient_possible_endocrine_disraption)
    "HARMFUL_IN_HIGH_CONCENTRATION" ->
        IngredientDetailTag(R.drawable.unsafe_in_hight_amounts, R.string.product_ingredient_unsafe_in_hight_amounts)
    else -> null
}
