// Stands for androidx.compose.ui.geometry.Rect under the name the barcode boundary code uses.
package geometry

typealias Rect = androidx.compose.ui.geometry.Rect
