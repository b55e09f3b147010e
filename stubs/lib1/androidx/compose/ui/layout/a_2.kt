// Stands for androidx.compose.ui.layout.LayoutIdKt (R8 name a_2): a is the layoutId of a measurable, b is
// Modifier.layoutId(id); each hands on to the real one.
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    fun a(measurable: Measurable): Any? = measurable.layoutId

    @JvmStatic
    fun b(modifier: Modifier, layoutId: Any): Modifier = modifier.layoutId(layoutId)
}
