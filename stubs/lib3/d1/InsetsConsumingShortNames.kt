// R8 short names from androidx.compose.foundation.layout's consumeWindowInsets (the composed factories remember
// one modifier per argument): y1_2 stands for WindowInsets; i1_2(paddingValues) makes the library's
// PaddingValuesConsumingModifier and x0_2(insets) its UnionInsetsConsumingModifier. Both classes are private to
// the library, so they are made through their constructors and typed as the Modifier they are; j_2 is R8's merged
// placement lambda class (kind 8: place the captured placeable at (0, 0), as layout(w, h) { placeRelative(0, 0) }).
package d1

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Placeable

typealias y1_2 = WindowInsets
typealias i1_2 = Modifier
typealias x0_2 = Modifier

private fun make(name: String, type: Class<*>, arg: Any): Modifier =
    Class.forName("androidx.compose.foundation.layout.$name").getDeclaredConstructor(type)
        .apply { isAccessible = true }.newInstance(arg) as Modifier

fun i1_2(paddingValues: PaddingValues): Modifier = make("PaddingValuesConsumingModifier", PaddingValues::class.java, paddingValues)

fun x0_2(insets: WindowInsets): Modifier = make("UnionInsetsConsumingModifier", WindowInsets::class.java, insets)

class j_2(@JvmField val placeable: Placeable, @JvmField val kind: Int) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) = with(scope) { placeable.placeRelative(0, 0) }
}
