// R8 names around androidx.compose.ui.Modifier (j2.q_2): its members f = all, i = then, a = foldIn; m_2 is R8's
// holder of the stateless lambda that materialize() tests elements with (a: the element is not a ComposedModifier);
// l_2(factory) makes a ComposedModifier (the class is private in Compose ui; Modifier.composed builds it).
package j2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import x1.cast

@Suppress("UNCHECKED_CAST")
fun Modifier.f(predicate: Function1<*, *>): Boolean = all { (predicate as Function1<Any?, Any?>)(it) as Boolean }

fun Modifier.i(other: Modifier): Modifier = then(other)

@Suppress("UNCHECKED_CAST")
fun <R> Modifier.a(initial: R, operation: Function2<*, *, *>): R =
    foldIn(initial) { acc, element -> (operation as Function2<Any?, Any?, Any?>)(acc, element) as R }

private val composedModifier: Class<*> = Class.forName("androidx.compose.ui.ComposedModifier")

object m_2 {
    @JvmField val a: Function1<Any?, Any?> = { !composedModifier.isInstance(it) }
}

/** composed(factory): factory is the compiled composable Modifier.() -> Modifier */
fun l_2(factory: Function3<*, *, *, *>): Modifier = Modifier.composed(factory = cast<@Composable Modifier.() -> Modifier>(factory))
