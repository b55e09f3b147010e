/* Composable lambda (androidx.compose.runtime.internal.ComposableLambdaImpl) under a Kotlin-only name; see x1.ComposableBlock. */
package composable

typealias ComposableLambda = app.render.Indication
