/* Composable lambda (androidx.compose.runtime.internal.ComposableLambdaImpl) under the name some Java callers use; see x1.ComposableBlock. */
package app.render

open class ContentLambda(block: Any, tracked: Boolean, key: Int) : Indication(block, tracked, key)
