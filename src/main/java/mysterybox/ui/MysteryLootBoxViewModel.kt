/*
 * Drives the ingredient-group page. It starts from an empty state, loads the named group from
 * ProductRepository when created, and republishes it as ProductRenraTorIngredientsGroupState.
 * Incoming IngredientEvent actions either emit SwitchingProvider, refresh and then reload the
 * group, or emit an OpenIngredientInfoScreen effect for a clicked ingredient.
 */
package mysterybox.ui

import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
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
import app.text2.FromString

/**
 * The initial state has empty texts and lists, so the screen can render before the first load
 * finishes.
 */
internal class MysteryLootBoxViewModel(
    val productId: String,
    val groupName: String,
    val productRepository: ProductRepository
) : EventSink<ProductRenraTorIngredientsGroupState, IngredientEvent, IngredientEffect>(
    ProductRenraTorIngredientsGroupState(
        title = "",
        about = ProductAboutGroupOfIngredientsUi(
            title = FromString(""),
            description = ""
        ),
        ingredientGroup = IngredientGroupUi(
            persistentListOf<Any>(),
            persistentListOf<Any>(),
            isGroupExpanded = false,
            moreButtonText = FromString("")
        )
    )
) {
    override fun onAction(action: IngredientEvent) {
        when (action) {
            IngredientContentOne -> {
                setEffect(SwitchingProvider)
            }
            // Refresh and load run in sequence in one coroutine, so the reload starts only after
            // the refresh call returns.
            IngredientContentTwo -> {
                viewModelScope.launch {
                    productRepository.refreshIngredientsGroup(productId)
                    load(groupName)
                }
            }
            is IngredientClick -> {
                // The raw productId string is wrapped in a ProductId for the effect, together with
                // the clicked ingredient's id.
                setEffect(
                    OpenIngredientInfoScreen(
                        productId = product3.ProductId(productId),
                        ingredientId = action.ingredientId
                    )
                )
            }
        }
    }

    /**
     * The first load starts as soon as the view model is constructed, in a coroutine tied to its
     * scope.
     */
    init {
        viewModelScope.launch {
            load(groupName)
        }
    }

    // The stored group: its name, effect and ingredients (in their order) as the page's state.
    private suspend fun load(groupName: String) {
        val group = productRepository.loadIngredientsGroup(productId, groupName)
        // Sorts ascending by index, so indices 2, 0, 1 become 0, 1, 2. The sort is stable, so ties
        // keep their stored order.
        val ingredients = group.ingredients.sortedBy { it.index }.toPersistentList()
        // The same sorted list fills both ingredient lists, and the group is marked expanded with
        // empty more-button text.
        updateState { ProductRenraTorIngredientsGroupState(group.group.groupName, ProductAboutGroupOfIngredientsUi(FromString(group.group.groupName), group.group.description), IngredientGroupUi(ingredients, ingredients, true, FromString(""))) }
    }
}
