package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Paging views reached from compiled-form code: the page indicator of a paged list. */
object PageViews {
    private val indicator: @Composable (Int, Int) -> Unit = { page, pageCount -> PageIndicator(page, pageCount) }

    /** Draws one dot per page of [pageCount], the dot of [page] (1-based) highlighted. */
    @JvmStatic
    fun pageView(page: Int, pageCount: Int, composer: Composer, changed: Int) {
        x1.cast<Function4<Int, Int, Composer, Int, Any?>>(indicator)(page, pageCount, composer, 0)
    }

    @Composable
    private fun PageIndicator(page: Int, pageCount: Int) {
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            for (index in 1..pageCount) {
                val color = if (index == page) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant
                Box(Modifier.size(8.dp).background(color, CircleShape))
            }
        }
    }
}
