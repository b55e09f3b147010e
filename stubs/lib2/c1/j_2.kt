package c1



/** Stands for androidx.compose.foundation.interaction.Interaction (the real type). */
typealias j_2 = androidx.compose.foundation.interaction.Interaction
