// Stands for androidx.compose.runtime.internal.ComposableLambdaImpl (R8 short name f2.d_2), made from a
// compiled-form block as x1.ComposableBlock makes it; i is its four-argument invoke.
package f2

import androidx.compose.runtime.Composer

open class d_2(block: Any, tracked: Boolean, key: Int) : x1.ComposableBlock(block, tracked, key) {
    fun i(p1: Any?, p2: Any?, composer: Composer, changed: Int): Any? = invoke(p1, p2, composer, changed)
}
