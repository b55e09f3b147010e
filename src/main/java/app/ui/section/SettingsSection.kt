// Compiled-form settings section (called with an explicit composer, see x1.o_2): a rounded white card whose
// column content is a compiled-form composable lambda of ColumnScope.
package app.ui.section

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object SettingsSection {
    private val sectionImpl: @Composable (Any, Modifier) -> Unit = { content, modifier ->
        Column(
            modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(Color.White)
        ) {
            // The content is a compiled-form ColumnScope lambda (scope, composer, changed); it reads its scope as d1.y.
            x1.cast<Function3<Any?, Composer, Int, Any?>>(content)(d1.y.a, currentComposer, 0)
        }
    }

    /** A settings card: [content] (a compiled-form ColumnScope composable lambda) in a rounded white column. */
    @JvmStatic
    fun render(content: Any, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        x1.cast<Function4<Any?, Any?, Composer, Int, Any?>>(sectionImpl)(content, modifier ?: Modifier, composer, 0)
    }
}
