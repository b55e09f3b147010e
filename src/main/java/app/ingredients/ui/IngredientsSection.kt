/*
 * Builds the product ingredients card in Compose: a bordered surface wrapper, a toggle-style
 * header button, and the main list. IngredientsList reads everything from its parameters and keeps
 * no state of its own. It draws a title row, then either the ingredient rows or shimmer
 * placeholders depending on isLoading. Once loading ends, the footer shows either a show-more
 * button or a note with an optional report button, and every tap is passed up through the supplied
 * callbacks.
 */
package app.ingredients.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.avatar.ShowMoreButton
import app.preview.AppTypography
import app.preview.ColorPalette
import app.dalmezo.ProductIngredientUi
import app.storage2.ShimmerPlaceholder
import app.text2.TextSource
import app.ui.components3.ContentPlugin
import app.ui.compose2.ActionButton
import app.ui.modifiers.coloredShadow
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * Wraps arbitrary content in a card with 24dp rounded corners, the palette card background and a
 * 1dp border.
 */
@Composable
internal fun IngredientsSurface(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.cardColors(
            containerColor = ColorPalette.CardBackground
        ),
        border = BorderStroke(
            width = 1.dp,
            color = ColorPalette.CardBorder
        ),
        content = { content() }
    )
}

@Composable
fun ExpandIconButton(
    showAll: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Taps reach onClick only while showAll is false. Keying remember on both values rebuilds the
    // lambda when either changes, so it never keeps calling an outdated onClick.
    val clickAction = remember(showAll, onClick) { { if (!showAll) onClick() } }
    ActionButton(
        onClick = clickAction,
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        contentPadding = PaddingValues(
            horizontal = 12.dp,
            vertical = 6.dp,
        ),
        content = {
            Text(text = stringResource(if (showAll) R.string.result_show_less else R.string.result_show_all))
        }
    )
}

@Composable
fun IngredientsList(
    modifier: Modifier,
    ingredients: List<ProductIngredientUi>,
    hasMore: Boolean,
    moreButtonText: TextSource,
    isLoading: Boolean,
    showVelroVio: Boolean,
    shape: Shape = RoundedCornerShape(30.dp),
    onMoreButtonClickListener: () -> Unit,
    onSeeAllClick:() -> Unit,
    onIngredientClick: (ProductIngredientUi) -> Unit,
    onVelroVioClick: () -> Unit,
) {
    // The clip comes before the background, so the card fill takes the given shape (30dp corners
    // unless a caller passes another).
    Column(
        modifier = modifier
            .fillMaxWidth(1f)
            .clip(shape)
            .coloredShadow(6.dp, MaterialTheme.colorScheme.primary, shape)
            .background(ColorPalette.CardBackground)
    ) {
        // SpaceBetween pushes the title to the start and the header button to the end, and the two
        // are centred vertically.
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = 16.dp)
                .padding(top = 18.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.product_ingredients_title),
                color = ColorPalette.TextPrimary,
                style = AppTypography.titleLarge
            )
            ExpandIconButton(
                showAll = isLoading,
                onClick = onSeeAllClick
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        // While loading, the real rows are replaced by four placeholders, because 0..3 is
        // inclusive.
        if (!isLoading) {
            // Every row except the last gets a divider. With three items, indices 0 and 1 get one
            // and index 2 does not, and an empty list draws no rows.
            ingredients.forEachIndexed { index, item ->
                ContentPlugin(
                    item = item,
                    showDivider = index != ingredients.lastIndex,
                    onClick = onIngredientClick,
                )
            }
        } else {
            (0..3).forEach {
                ShimmerPlaceholder()
            }
        }
        // The footer appears only after loading. hasMore picks between the show-more button and
        // the closing note.
        if (!isLoading) {
            if (hasMore) {
                ShowMoreButton(
                    modifier = Modifier.padding(
                        top = 12.dp,
                    ),
                    text = moreButtonText,
                    onClick = onMoreButtonClickListener
                )
            } else {
                // This note shows only when no more ingredients remain, i.e. the full list is on
                // screen.
                Text(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 12.dp),
                    text = stringResource(R.string.product_ingredient_note_description),
                    style = AppTypography.labelMedium,
                    color = ColorPalette.LightGreen
                )
                // The report button is an extra below the note, hidden unless showVelroVio is
                // true.
                if (showVelroVio) {
                    VelroVioButton(
                        modifier = Modifier.padding(top = 12.dp),
                        onClick = onVelroVioClick
                    )
                }
            }
        }
        // The bottom spacing is added in every state, loading included.
        Spacer(modifier = Modifier.height(28.dp))
    }
}
