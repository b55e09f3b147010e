// Stands for androidx.compose.material3.ColorSchemeKt (R8 name s1.o0_2): a is the real LocalColorScheme
// (internal to material3, so it is read through its public JVM getter).
package s1

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal

object o0_2 {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val a: ProvidableCompositionLocal<ColorScheme> = Class.forName("androidx.compose.material3.ColorSchemeKt")
        .getMethod("getLocalColorScheme").invoke(null) as ProvidableCompositionLocal<ColorScheme>
}
