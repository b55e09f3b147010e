// Composables of the app's compiled-form content (called with an explicit composer, see x1.o_2); each reaches
// the real material3/foundation composable through a composable lambda.
package app.ui.components3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.preview.ColorPalette

object ContentPlugin {
    private val questionItemImpl: @Composable (Modifier, String, String?, Boolean) -> Unit = { modifier, title, subTitle, showDivider ->
        Column(modifier) {
            Text(title)
            if (subTitle != null) Text(subTitle, color = Color(ColorPalette.secondaryText.toULong()))
            if (showDivider) HorizontalDivider(Modifier.padding(top = 8.dp))
        }
    }

    /** A question of a list: its [title], its [subTitle] under it when there is one, and a divider below unless it is the last. */
    @JvmStatic
    fun questionItem(modifier: Modifier, title: String, subTitle: String?, showDivider: Boolean, composer: Composer, changed: Int) {
        x1.cast<Function6<Any?, Any?, Any?, Any?, Composer, Int, Any?>>(questionItemImpl)(modifier, title, subTitle, showDivider, composer, 0)
    }
}
