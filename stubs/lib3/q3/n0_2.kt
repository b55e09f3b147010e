// Stands for androidx.compose.ui.text.TextStyle (R8 short name q3.n0_2); Java callers name the real class.
package q3

typealias n0_2 = androidx.compose.ui.text.TextStyle
