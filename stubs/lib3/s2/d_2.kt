// Stands for androidx.compose.ui.graphics.drawscope.DrawScope (R8 short name s2.d_2).
package s2

typealias d_2 = androidx.compose.ui.graphics.drawscope.DrawScope
