// Stands for androidx.compose.ui.graphics.painter.Painter (R8 name u2.b_2): the real class (Java callers name
// it directly).
package u2

typealias b_2 = androidx.compose.ui.graphics.painter.Painter
