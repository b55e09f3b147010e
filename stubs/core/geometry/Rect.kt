// Stands for Compose geometry (androidx.compose.ui.geometry.Rect) under the names the app uses.
package geometry

typealias Rect = androidx.compose.ui.geometry.Rect

/** Bounds of a node in window coordinates. */
typealias Bounds = androidx.compose.ui.geometry.Rect
