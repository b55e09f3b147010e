package d4

/** Stands for androidx.compose.ui.unit.LayoutDirection (the real enum). */
typealias k_2 = androidx.compose.ui.unit.LayoutDirection
