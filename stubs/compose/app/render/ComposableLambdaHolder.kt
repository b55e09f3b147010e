/* Composable lambda (androidx.compose.runtime.internal.ComposableLambdaImpl) under a Kotlin-only name; see x1.ComposableBlock. */
package app.render

typealias ComposableLambdaHolder = app.render.Indication
