// Stands for androidx.compose.ui.graphics.painter.Painter under the name the image-loader states use (same as u2.b_2).
package u2

typealias Painter = androidx.compose.ui.graphics.painter.Painter
