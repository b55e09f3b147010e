// Stands for androidx.compose.foundation.layout.RowScopeInstance (R8 short name d1.s1_2; the library keeps it
// internal, so the real object is reached by its JVM name): s1_2.a is the instance, a(modifier, weight, fill)
// is RowScope.weight.
package d1

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

class s1_2 private constructor(real: RowScope) : RowScope by real {
    fun a(modifier: Modifier, weight: Float, fill: Boolean): Modifier = with(modifier) { weight(weight, fill) }

    companion object {
        @JvmField val a = s1_2(Class.forName("androidx.compose.foundation.layout.RowScopeInstance").getField("INSTANCE").get(null) as RowScope)
    }
}
