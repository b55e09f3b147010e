package app.render

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Stands for androidx.compose.runtime.internal.ComposableLambdaImpl (a composable lambda held in a static field,
 * as ComposableSingletons make them): built as d_2(block, tracked, key) and handed on to the real
 * composableLambdaInstance(key, tracked, block).
 */
class d_2(block: Any, tracked: Boolean, key: Int) : ComposableLambda by composableLambdaInstance(key, tracked, block)
