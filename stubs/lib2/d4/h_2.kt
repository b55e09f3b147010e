package d4

/** Stands for androidx.compose.ui.unit.IntOffset (the real value class; h_2(packed) boxes a packed offset). */
typealias h_2 = androidx.compose.ui.unit.IntOffset
