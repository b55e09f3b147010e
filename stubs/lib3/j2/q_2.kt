// Stands for androidx.compose.ui.Modifier (R8 short name j2.q_2); Java callers name the real interface.
package j2

typealias q_2 = androidx.compose.ui.Modifier
