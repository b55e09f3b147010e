package app.render

/**
 * Stands for androidx.compose.runtime.internal.ComposableLambdaImpl (a composable lambda held in a static field,
 * as ComposableSingletons make them): d_2(block, tracked, key) is the composer layer's composable lambda
 * (Indication, over x1.ComposableBlock), so the block gets the compiled-form composer.
 */
class d_2(block: Any, tracked: Boolean, key: Int) : Indication(block, tracked, key)
