/* Composable lambda under an app-like name (androidx.compose.runtime.internal.ComposableLambdaImpl); see x1.ComposableBlock. */
package app.render

import androidx.compose.runtime.internal.ComposableLambda

open class ComposableContent protected constructor(lambda: ComposableLambda) : ComposableBlock(lambda) {
    constructor(block: Any, tracked: Boolean, key: Int) :
        this(androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, x1.ComposerAdapter.adapt(block)))
}
