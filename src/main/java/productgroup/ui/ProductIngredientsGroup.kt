/*
 * Renders the hair-lab ingredient group page as one padded column: the group's title, its
 * description when it has one, then one tappable row per ingredient. The ingredients come from the
 * expanded or the collapsed list, chosen by the group's expansion flag, and a tap hands
 * IngredientClick with that ingredient's id to onAction.
 */
package productgroup.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.hair.match.ProductRenraTorIngredientEntity
import app.ingredient.IngredientClick
import app.ingredient.IngredientEvent
import app.ingredient.ProductRenraTorIngredientsGroupState
import app.preview.ColorPalette

/**
 * The hair-lab ingredient group page (mysterybox.ui.MysteryLootBoxScreen): the group's name, its effect
 * and its stored ingredients by name; an ingredient's tap sends IngredientClick (its detail page).
 */
@Composable
internal fun ProductIngredientsGroup(state: ProductRenraTorIngredientsGroupState, onAction: (IngredientEvent) -> Unit) {
    // Color takes the palette value in its packed ULong form.
    val text = Color(ColorPalette.TextPrimary.toULong())
    val secondary = Color(ColorPalette.textSecondary.toULong())
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(state.title, color = text)
        // An empty description is skipped, so no padded blank line shows under the title.
        if (state.about.description.isNotEmpty()) {
            Text(state.about.description, Modifier.padding(vertical = 8.dp), color = secondary)
        }
        val ingredients = if (state.ingredientGroup.isGroupExpanded) state.ingredientGroup.expanded else state.ingredientGroup.collapsed
        // Only ProductRenraTorIngredientEntity rows are drawn; entries of any other type in the
        // list are dropped.
        ingredients.filterIsInstance<ProductRenraTorIngredientEntity>().forEach { ingredient ->
            Text(ingredient.name, Modifier.clickable { onAction(IngredientClick(ingredient.ingredientId)) }.padding(vertical = 8.dp), color = text)
        }
    }
}
