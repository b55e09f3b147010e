package c1



/** Stands for androidx.compose.foundation.interaction.PressInteraction (the real type). */
typealias p_2 = androidx.compose.foundation.interaction.PressInteraction
