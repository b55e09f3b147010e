package app.ui.compose6

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.uvindex.legend.UvIndexLegendItem
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import uvindex.state.UvIndexOverviewState

/**
 * The UV index overview dialog's content in source form (the compiled-form UiComponents.UvIndexOverview of
 * app/ui/compose6/UiComponents.kt is in an R8-merged bag that stays out): the title above a list of the overview's
 * legend rows, each a colour dot, the level's name, a divider and its range.
 */
object UvIndexComponents {

    @Composable
    fun UvIndexOverview(overviews: UvIndexOverviewState) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            Text(stringResource(R.string.uv_index_overview), style = MaterialTheme.typography.titleLarge)
            LazyColumn(
                contentPadding = PaddingValues(top = 24.dp, bottom = 32.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                items(overviews.uvIndexOverviews.filterIsInstance<UvIndexLegendItem>()) { UvIndexLegendRow(it) }
            }
        }
    }

    @Composable
    fun UvIndexLegendRow(item: UvIndexLegendItem) {
        Row(Modifier.height(22.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.size(10.dp).clip(CircleShape).background(item.color))
            Text(stringResource(item.label), Modifier.padding(horizontal = 8.dp), style = MaterialTheme.typography.bodyMedium)
            HorizontalDivider(Modifier.weight(1f))
            Text(item.value, Modifier.padding(start = 8.dp), style = MaterialTheme.typography.bodySmall)
        }
    }
}
