package app.chat.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.search.brand.Brand
import app.search.brand.BrandListItem
import app.search.brand.Letter
import app.theme.AppTypography
import x1.o_2

/**
 * The brand list's row header (ButtonContentLambda kind 1): a letter heads its group of brands in bold, a
 * brand shows its name. The first row of the list sits closer to the top.
 */
object BrandHeaderKt {
    private val header: @Composable (BrandListItem, Boolean) -> Unit = { item, isFirst -> BrandHeaderRow(item, isFirst) }

    @JvmStatic
    fun BrandHeader(item: BrandListItem, isFirst: Boolean, composer: o_2, changed: Int) {
        x1.cast<Function4<Any?, Any?, Composer, Int, Any?>>(header)(item, isFirst, composer, 0)
    }

    @Composable
    private fun BrandHeaderRow(item: BrandListItem, isFirst: Boolean) {
        val modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = if (isFirst) 8.dp else 16.dp, bottom = 8.dp)
        when (item) {
            is Letter -> Text(item.letter, modifier, style = AppTypography.body.copy(fontWeight = FontWeight.Bold))
            is Brand -> Text(item.name, modifier, style = AppTypography.body)
        }
    }
}
