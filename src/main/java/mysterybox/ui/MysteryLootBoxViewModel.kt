package mysterybox.ui

import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import app.viewmodel.EventSink
import product.data.ProductRepository
import app.ingredient.risk.IngredientGroupUi
import app.ingredient.risk.ProductAboutGroupOfIngredientsUi
import app.ingredient.IngredientClick
import app.ingredient.IngredientContentOne
import app.ingredient.IngredientContentTwo
import productgroup.state.IngredientEffect
import app.ingredient.IngredientEvent
import app.ingredient.OpenIngredientInfoScreen
import app.ingredient.ProductRenraTorIngredientsGroupState
import productgroup.state.SwitchingProvider
import text.PlainTextSource

/**
 * Starts from empty placeholder values. The init block then asks the repository to load the group.
 */
internal class MysteryLootBoxViewModel(
    val productId: String,
    groupName: String,
    val productRepository: ProductRepository
) : EventSink<ProductRenraTorIngredientsGroupState, IngredientEvent, IngredientEffect>(
    ProductRenraTorIngredientsGroupState(
        groupInfoText = "",
        ingredientsState = ProductAboutGroupOfIngredientsUi(
            categoryName = PlainTextSource(""),
            recommendation = ""
        ),
        groupOfIngredient = IngredientGroupUi(
            persistentListOf(),
            persistentListOf(),
            isExistsMatchIngredients = false,
            productsCount = PlainTextSource("")
        )
    )
) {
    override fun onAction(action: IngredientEvent) {
        when (action) {
            // Changes no state and only emits the SwitchingProvider effect.
            IngredientContentOne -> {
                setEffect(SwitchingProvider)
            }
            IngredientContentTwo -> {
                // Runs in viewModelScope, so the refresh is cancelled when the view model is
                // cleared.
                viewModelScope.launch {
                    productRepository.refreshIngredientsGroup(productId)
                }
            }
            is IngredientClick -> {
                setEffect(
                    OpenIngredientInfoScreen(
                        productId = productId,
                        ingredientId = action.ingredientId
                    )
                )
            }
        }
    }

    /**
     * Runs once per instance, so a recomposition does not load the group again. groupName is read
     * only here and is not kept.
     */
    init {
        viewModelScope.launch {
            productRepository.loadIngredientsGroup(productId, groupName)
        }
    }
}
