package app.effects3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dalmezo.ProductSkinMatchTagClick
import app.dalmezo.ReviewEffect
import app.dalmezo.ReviewEvent
import app.dalmezo.ShowNotFilledQuestionnaireDialog
import app.preview.ColorPalette
import ingredient.match.ProductMatchEmptyUi
import ingredient.match.ProductMatchLoadedResultUi
import ingredient.match.ProductSkinMatchTagUi
import ingredient.match.RenraTorTab
import ingredient.match.TabState
import androidx.compose.runtime.currentComposer
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * the match tab's rows on the product page: the skin match's tags (name and short description; a
 * tap opens the tag's ingredient dialog) or, while the skin & hair profile is not filled, the not-filled text and its
 * button (the not-filled dialog, which leads to the questionnaire).
 */
fun LazyListScope.productMatchItems(tab: TabState, onAction: (ReviewEvent) -> Unit, onLink: (ReviewEffect) -> Unit) {
    when (tab) {
        is ProductMatchLoadedResultUi -> items(tab.tags.filterIsInstance<ProductSkinMatchTagUi>()) { tag ->
            Column(Modifier.fillMaxWidth().clickable { onAction(ProductSkinMatchTagClick(tag.name)) }.padding(horizontal = 16.dp, vertical = 12.dp)) {
                Text(tag.name, color = Color(tag.type.color.toULong()))
                Text(tag.shortDescription, color = Color(ColorPalette.textSecondary.toULong()))
            }
        }
        is ProductMatchEmptyUi -> item {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                Text(stringResource(R.string.product_skin_hair_not_filled_profile_description), color = Color(ColorPalette.textSecondary.toULong()))
                Text(
                    stringResource(R.string.product_skin_hair_not_filled_profile_ok_button),
                    Modifier.clickable { onLink(ShowNotFilledQuestionnaireDialog) }.padding(vertical = 12.dp),
                    color = Color(ColorPalette.primary.toULong()),
                )
            }
        }
        // the hair tab's recommendation and ingredient groups (a group's tap opens its screen).
        is RenraTorTab -> item { helpers.CoroutineHelpers.RenraTorTabContent(Modifier, tab, onAction, currentComposer, 0) }
        else -> Unit
    }
}
