// Stands for androidx.compose.animation.ContentTransform (R8 short name w0.s_2).
package w0

typealias s_2 = androidx.compose.animation.ContentTransform
