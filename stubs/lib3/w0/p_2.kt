// Stands for androidx.compose.animation.AnimatedVisibilityScope (R8 short name w0.p_2).
package w0

typealias p_2 = androidx.compose.animation.AnimatedVisibilityScope
