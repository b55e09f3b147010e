// Stands for androidx.compose.runtime.CompositionLocalKt (R8 name app.ui.compose2.k_2): c0 is
// staticCompositionLocalOf with the default factory compiled code hands over (a Function0, or a merged
// lambda class that is a Function1 and is called with null).
package app.ui.compose2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object k_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c0(defaultFactory: Function<*>): ProvidableCompositionLocal<Any?> = staticCompositionLocalOf {
        when (defaultFactory) {
            is Function0<*> -> defaultFactory.invoke()
            else -> (defaultFactory as Function1<Any?, Any?>).invoke(null)
        }
    }
}
