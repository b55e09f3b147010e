/*
 * Holds small stateless composables for product, history, ingredient, score and settings views.
 * Each one draws only from its arguments and reports taps through the callbacks it is given, so
 * none keeps state or depends on call order with the others. Theme colours and type come from
 * AppColors and AppTypography.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.device.DeviceSizeType
import app.ingredient.risk.IngredientUi
import app.match.MatchState
import app.text2.TextSource
import app.ui.model.AdFormat
import app.ui.model.BannerAction
import app.ui.model.DalmeZoScore
import app.ui.model.ProductListAction
import app.ui.model.ProductListState
import app.ui.model.StatusUi
import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import history.HistoryItemUi
import ingredient.match.ProductMatchHeaderUi
import textres.asString

/** A screen's description, larger on larger devices. */
@Composable
fun AnimatedDescriptionText(description: TextSource, deviceSizeType: DeviceSizeType) {
    // The when has no else branch, so it must cover every DeviceSizeType; a new size kind needs
    // its own font size here.
    val size = when (deviceSizeType) {
        DeviceSizeType.SMALL -> 14.sp
        DeviceSizeType.MEDIUM -> 16.sp
        DeviceSizeType.LARGE -> 18.sp
    }
    // The explicit fontSize overrides the size set in the body style.
    Text(description.asString(), color = AppColors.textSecondary, fontSize = size, style = AppTypography.body)
}

/** The mystery-product game's first hint, before any guess. */
@Composable
fun GuessStartHint() {
    Text(
        stringResource(skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R.string.mystery_product_guess_the_score),
        color = AppColors.white,
        style = AppTypography.label,
    )
}

/** One history row: the product's item id, a favourite mark, a tap opens it and the cross deletes it. */
@Composable
fun HistoryItemRow(item: HistoryItemUi, onItemClicked: (HistoryItemUi) -> Unit, onDelete: (HistoryItemUi) -> Unit) {
    // clickable comes before padding, so taps on the padded edge of the row also open the item.
    Row(
        Modifier.fillMaxWidth().clickable { onItemClicked(item) }.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weighted id text takes the free width, pushing the heart and the cross to the end.
        Text(item.productId.value, Modifier.weight(1f), style = AppTypography.body)
        if (item.isFavorite) Text("\u2665", color = AppColors.Favorite)
        // The cross's own button takes the tap, so deleting does not also open the item.
        IconButton(onClick = { onDelete(item) }) { Text("\u2715", color = AppColors.textSecondary) }
    }
}

/** An ingredient's chip, outlined in red when the ingredient is risky. */
@Composable
fun IngredientChip(ingredient: IngredientUi) {
    val color = if (ingredient.score.isRisky) AppColors.Favorite else AppColors.outline
    Text(
        ingredient.name,
        Modifier.padding(4.dp).border(1.dp, color, RoundedCornerShape(16.dp)).padding(horizontal = 12.dp, vertical = 6.dp),
        style = AppTypography.BodySmall,
    )
}

/** The skin match's icon; a tap asks for the match details. */
@Composable
fun MatchRateBadge(matchRate: MatchState, modifier: Modifier, onClick: () -> Unit) {
    // The caller's modifier comes first, then the fixed 40 dp size and the tap handler.
    Image(painterResource(matchRate.iconRes), contentDescription = null, modifier = modifier.size(40.dp).clickable { onClick() })
}

/** The product rows in a lazy list; a tap on a row reports it. */
@Composable
fun ProductListContent(state: ProductListState, listState: LazyListState, onAction: (ProductListAction) -> Unit) {
    LazyColumn(Modifier.fillMaxSize(), state = listState) {
        // Rows have no key, so the list tracks them by position.
        items(state.products) { product ->
            Column(Modifier.fillMaxWidth().clickable { onAction(ProductListAction.ProductClicked(product)) }.padding(16.dp)) {
                Text(product.brandName.value, color = AppColors.textSecondary, style = AppTypography.BodySmall)
                Text(product.productName.value, style = AppTypography.productTitle)
                // An Unknown status shows nothing; any other status shows its toString text.
                if (product.status != StatusUi.Unknown) Text(product.status.toString(), style = AppTypography.LabelSmall)
            }
        }
    }
}

/** A bar filled to the score's share of 100: green from 70, yellow from 40, else red. */
@Composable
fun SafetyScoreBar(modifier: Modifier, shape: Shape, score: DalmeZoScore) {
    // Out-of-range scores are clamped, e.g. 130 becomes 100 and -5 becomes 0.
    val value = score.value.coerceIn(0, 100)
    // Thresholds are inclusive: 70 is green, 55 yellow, 39 red.
    val color = when {
        value >= 70 -> Color(0xFF4CAF50)
        value >= 40 -> Color(0xFFFFC107)
        else -> Color(0xFFF44336)
    }
    Box(modifier.height(28.dp).clip(shape).background(AppColors.Border)) {
        // The fill's width is the clamped score's share: 55 fills 55% of the bar.
        Box(Modifier.fillMaxHeight().fillMaxWidth(value / 100f).background(color))
        // The label shows the clamped value, so 130 reads 100/100.
        Text("$value/100", Modifier.align(Alignment.Center), style = AppTypography.label)
    }
}

/** The settings row; a tap opens the settings. */
@Composable
fun SettingsEntry(onSettingsClick: () -> Unit) {
    // SpaceBetween pushes the chevron to the row's end; the 8 dp spacer keeps a gap when the title
    // is long.
    Row(Modifier.fillMaxWidth().clickable { onSettingsClick() }, horizontalArrangement = Arrangement.SpaceBetween) {
        Text(
            stringResource(skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R.string.settings_item_manage_account),
            style = AppTypography.body,
        )
        Spacer(Modifier.width(8.dp))
        Text("\u203A", style = AppTypography.body)
    }
}

/** The skin-match header's tab: the match type's title; picking it reports the header. */
@Composable
fun SkinMatchTabs(modifier: Modifier, header: ProductMatchHeaderUi, onTabSelected: (ProductMatchHeaderUi) -> Unit) {
    // The row holds one tab, always selected at index 0; a tap on it reports the same header back.
    TabRow(selectedTabIndex = 0, modifier = modifier) {
        Tab(
            selected = true,
            onClick = { onTabSelected(header) },
            text = { Text(stringResource(header.matchType.texResId)) },
            icon = { Icon(painterResource(header.matchType.smallIconResId), contentDescription = null) },
        )
    }
}
