// Stands for androidx.compose.ui.graphics.ImageBitmap (R8 name q2.f_2): the real interface (Java callers name
// it directly).
package q2

typealias f_2 = androidx.compose.ui.graphics.ImageBitmap
