// Composables shared by the app's compiled-form content (called with an explicit composer, see x1.o_2).
package app.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue

object CommonComposables {
    private val provider: @Composable (Array<ProvidedValue<*>>, @Composable () -> Unit) -> Unit =
        { values, content -> CompositionLocalProvider(*values, content = content) }

    /** CompositionLocalProvider: [content] (a compiled-form block) sees each of [values] (ProvidedValue) provided. */
    @JvmStatic
    fun ProvideLocals(values: Array<*>, content: Any, composer: Composer, changed: Int) {
        val provided = Array<ProvidedValue<*>>(values.size) { values[it] as ProvidedValue<*> }
        x1.cast<Function4<Any?, Any?, Composer, Int, Any?>>(provider)(provided, x1.ComposerAdapter.adapt(content), composer, 0)
    }
}
