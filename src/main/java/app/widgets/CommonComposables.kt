// Composables shared by the app's compiled-form content (called with an explicit composer, see x1.o_2).
package app.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier

object CommonComposables {
    private val provider: @Composable (Array<ProvidedValue<*>>, @Composable () -> Unit) -> Unit =
        { values, content -> CompositionLocalProvider(*values, content = content) }

    /** CompositionLocalProvider: [content] (a compiled-form block) sees each of [values] (ProvidedValue) provided. */
    @JvmStatic
    fun ProvideLocals(values: Array<*>, content: Any, composer: Composer, changed: Int) {
        val provided = Array<ProvidedValue<*>>(values.size) { values[it] as ProvidedValue<*> }
        x1.cast<Function4<Any?, Any?, Composer, Int, Any?>>(provider)(provided, x1.ComposerAdapter.adapt(content), composer, 0)
    }

    private val fallbackIcon: @Composable (Modifier, String?) -> Unit =
        { modifier, description -> Icon(Icons.Filled.Share, description, modifier) }

    /**
     * The icon of a social link with none of its own (SocialIconContent's fallback kind): a plain share icon.
     * Defaults mask: bit 0 [modifier] (Modifier), bit 1 [contentDescription] (none).
     */
    @JvmStatic
    fun FallbackIcon(modifier: Modifier?, contentDescription: String?, composer: Composer, changed: Int, default: Int) {
        val m = if (default and 1 != 0 || modifier == null) Modifier else modifier
        val d = if (default and 2 != 0) null else contentDescription
        x1.cast<Function4<Any?, Any?, Composer, Int, Any?>>(fallbackIcon)(m, d, composer, 0)
    }
}
