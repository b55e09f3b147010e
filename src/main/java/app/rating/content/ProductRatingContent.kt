/*
 * Builds the sunscreen tips dialog body from a ProductRatingUiState: a title, a line with the
 * current UV index and level when both are known, and one row for each tip level in the state's
 * order. The public entry takes a Composer and change flags and runs the stored content lambda,
 * which calls ProductRatingTips. TipRow draws each level and bolds the one equal to the state's
 * level.
 */
package app.rating.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.chat.list.SpfLevel
import app.rating.screen.ProductRatingUiState
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The sunscreen tips dialog's content, in compiled form as its screen calls it: the last UV index with its
 * level and advice, then one row a UV index level (colour dot, name, range and the SPF it calls for), the current
 * level's in bold.
 */
fun ProductRatingContent(state: ProductRatingUiState, composer: Composer, changed: Int) {
    x1.cast<Function3<Any?, Any?, Int, Any?>>(content)(state, composer, 0)
}

private val content: @Composable (ProductRatingUiState) -> Unit = { ProductRatingTips(it) }

@Composable
private fun ProductRatingTips(state: ProductRatingUiState) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.uv_index_sunscreen_picks_title), style = MaterialTheme.typography.titleLarge)
        // Copied to a local so the null check below smart-casts it for level.resId.
        val level = state.level
        if (state.uvIndex != null && level != null) {
            Text("${stringResource(R.string.uv_badge_title)} ${state.uvIndex} ${stringResource(level.resId)}", style = MaterialTheme.typography.titleMedium)
        }
        // With no current level nothing equals it, so no row is bold.
        state.tips.forEach { tip -> TipRow(tip, tip == level) }
    }
}

@Composable
private fun TipRow(tip: SpfLevel, isCurrent: Boolean) {
    val weight = if (isCurrent) FontWeight.Bold else FontWeight.Normal
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Clipping before background makes the 10 dp colour fill a circle.
        Box(Modifier.size(10.dp).clip(CircleShape).background(tip.color))
        Column(Modifier.padding(start = 8.dp)) {
            // The range reads from-to, or from+ when the level has no upper bound: from 3 and to 5
            // give "3-5", from 11 with no to gives "11+".
            Text(
                "${stringResource(tip.resId)} (${if (tip.to == null) "${tip.from}+" else "${tip.from}-${tip.to}"})",
                fontWeight = weight, style = MaterialTheme.typography.bodyMedium,
            )
            // Every level but NONE needs a String value for the SPF text; any other type makes the
            // cast throw.
            Text(
                if (tip == SpfLevel.NONE) stringResource(R.string.uv_badge_optional_spf_description)
                else stringResource(R.string.uv_index_sunscreen_spf_description, tip.value as String),
                fontWeight = weight, style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
