/*
 * Lets code that passes a Composer by hand draw a paragraph in the theme's medium body style. It
 * does so by invoking a stored composable lambda with that composer.
 */
package text

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** A paragraph of body text, drawn from compiled-form composables. */
object ParagraphText {
    private val paragraph: @Composable (String, Modifier) -> Unit = { text, modifier ->
        Text(text, modifier, style = MaterialTheme.typography.bodyMedium)
    }

    @JvmStatic
    fun render(text: String, modifier: Modifier, composer: Composer, changed: Int) {
        // The caller's changed bits are dropped and 0 is passed, so the lambda compares its own
        // parameters to decide whether to recompose.
        x1.cast<Function4<String, Modifier, Composer, Int, Any?>>(paragraph)(text, modifier, composer, 0)
    }
}
