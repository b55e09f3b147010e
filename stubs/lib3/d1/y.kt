// Stands for androidx.compose.foundation.layout.ColumnScopeInstance (R8 short name d1.y; the library keeps it
// internal, so the real object is reached by its JVM name): y.a is the instance, y.b(modifier, weight) is
// ColumnScope.weight(weight) (fill at its default, true), which R8 made static.
package d1

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier

class y private constructor(real: ColumnScope) : ColumnScope by real {
    companion object {
        @JvmField val a = y(Class.forName("androidx.compose.foundation.layout.ColumnScopeInstance").getField("INSTANCE").get(null) as ColumnScope)

        @JvmStatic fun b(modifier: Modifier, weight: Float): Modifier = with(a) { modifier.weight(weight, true) }
    }
}
