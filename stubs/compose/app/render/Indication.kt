/* Composable lambda under an app-like name (androidx.compose.runtime.internal.ComposableLambdaImpl); see x1.ComposableBlock. */
package app.render

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

open class Indication protected constructor(lambda: ComposableLambda) : ComposableBlock(lambda) {
    constructor(block: Any, tracked: Boolean, key: Int) :
        this(androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, x1.ComposerAdapter.adapt(block)))

    /**
     * ComposableLambdaImpl's invoke takes a typed Composer and Int, but these take Any? and cast,
     * so a wrong or null argument throws.
     */
    fun render1(p1: Any?, composer: Any?, changed: Any?): Any? = invoke(p1, composer as Composer, changed as Int)
    fun render2(p1: Any?, p2: Any?, composer: Any?, changed: Any?): Any? = invoke(p1, p2, composer as Composer, changed as Int)
    fun render3(p1: Any?, p2: Any?, p3: Any?, composer: Any?, changed: Any?): Any? = invoke(p1, p2, p3, composer as Composer, changed as Int)
    fun render4(p1: Any?, p2: Any?, p3: Any?, p4: Any?, composer: Any?, changed: Any?): Any? = invoke(p1, p2, p3, p4, composer as Composer, changed as Int)

    internal class Made(lambda: ComposableLambda) : Indication(lambda)
}
