package app.productui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.preview.ColorPalette

/** Small composables of the product pages for compiled-form callers (the about-scoring page's safety levels). */
object SharedComposables {
    private val levelItem: @Composable (String, Long, Modifier?) -> Unit = { title, color, modifier ->
        Row(modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
            Spacer(Modifier.size(12.dp).background(Color(color.toULong()), CircleShape))
            Spacer(Modifier.width(8.dp))
            Text(title, color = Color(ColorPalette.TextPrimary.toULong()))
        }
    }

    private val divider: @Composable (Modifier) -> Unit = { modifier -> HorizontalDivider(modifier, color = Color(ColorPalette.CardBorder.toULong())) }

    /** The modifier with its composed parts made for this composition (a layout node's modifier). */
    @JvmStatic
    fun materializeModifier(modifier: Modifier, composer: Composer): Modifier = ProductUiUtils.materialize(modifier, composer)

    /** One safety level: a dot in the level's packed colour [color] and its [title]. */
    @JvmStatic
    fun safetyLevelItem(title: String, color: Long, modifier: Modifier?, composer: Composer, changed: Int) {
        x1.cast<Function5<Any?, Any?, Any?, Composer, Int, Any?>>(levelItem)(title, color, modifier, composer, 0)
    }

    /** A divider line across [modifier]'s width ([changed]: the caller's change flags). */
    @JvmStatic
    fun paddedBlock(changed: Int, modifier: Modifier, composer: Composer) {
        x1.cast<Function3<Any?, Composer, Int, Any?>>(divider)(modifier, composer, 0)
    }
}
