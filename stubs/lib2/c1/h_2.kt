package c1



/** Stands for androidx.compose.foundation.interaction.HoverInteraction.Enter (the real type). */
typealias h_2 = androidx.compose.foundation.interaction.HoverInteraction.Enter
