// Stands for androidx.compose.runtime.internal.ComposableLambdaImpl (R8 short name f2.d_2), made from a
// compiled-form block as x1.ComposableBlock makes it; i is its four-argument invoke.
package f2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

open class d_2 protected constructor(lambda: ComposableLambda) : x1.ComposableBlock(lambda) {
    constructor(block: Any, tracked: Boolean, key: Int) : this(composableLambdaInstance(key, tracked, x1.ComposerAdapter.adapt(block)))

    fun i(p1: Any?, p2: Any?, composer: Composer, changed: Int): Any? = invoke(p1, p2, composer, changed)

    internal class Made(lambda: ComposableLambda) : d_2(lambda)
}
