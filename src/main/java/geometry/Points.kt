// Compose's geometry Rect given by its four edges (left, top, right, bottom), under the name the app uses.
package geometry

typealias Points = androidx.compose.ui.geometry.Rect
