/* Composable lambda under an app-like name (androidx.compose.runtime.internal.ComposableLambdaImpl); see x1.ComposableBlock. */
package composable

open class ComposableBlock(block: Any, tracked: Boolean, key: Int) : app.render.Indication(block, tracked, key)
