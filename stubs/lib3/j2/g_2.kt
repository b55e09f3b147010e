// Stands for androidx.compose.ui.BiasAlignment.Horizontal (R8 short name j2.g_2).
package j2

typealias g_2 = androidx.compose.ui.BiasAlignment.Horizontal
