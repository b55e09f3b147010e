// Stands for androidx.compose.foundation.layout.BoxScopeInstance (R8 short name b_2; the library keeps it
// internal, so the real object is reached by its JVM name): b_2.a is the instance, a(modifier, alignment) is
// BoxScope.align, c(modifier) is BoxScope.matchParentSize.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class b_2 private constructor(real: BoxScope) : BoxScope by real {
    fun a(modifier: Modifier, alignment: Alignment): Modifier = with(modifier) { align(alignment) }
    fun c(modifier: Modifier): Modifier = with(modifier) { matchParentSize() }

    companion object {
        @JvmField val a = b_2(Class.forName("androidx.compose.foundation.layout.BoxScopeInstance").getField("INSTANCE").get(null) as BoxScope)
    }
}
