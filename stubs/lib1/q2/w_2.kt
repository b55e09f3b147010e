// Stands for androidx.compose.ui.graphics.Brush (R8 name q2.w_2): the real class (Java callers name it
// directly).
package q2

typealias w_2 = androidx.compose.ui.graphics.Brush
