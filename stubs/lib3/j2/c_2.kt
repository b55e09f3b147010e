// Stands for androidx.compose.ui.Alignment.Horizontal (R8 short name j2.c_2).
package j2

typealias c_2 = androidx.compose.ui.Alignment.Horizontal
