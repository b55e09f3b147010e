// Stands for androidx.compose.runtime.ProvidableCompositionLocal (made by staticCompositionLocalOf) under the
// name the app's holders keep it in; provideValue gives the real ProvidedValue (see x1.LocalHolder).
package layout

import androidx.compose.runtime.staticCompositionLocalOf

class CustomLayout(defaultFactory: Function0<*>) :
    x1.LocalHolder(staticCompositionLocalOf(x1.cast<() -> Any?>(defaultFactory)))
