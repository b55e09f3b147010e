// Compose's geometry Size (androidx.compose.ui.geometry.Size) under the name the app uses.
package geometry

typealias Size = androidx.compose.ui.geometry.Size

fun Size(width: Float, height: Float): Size = androidx.compose.ui.geometry.Size(width, height)
