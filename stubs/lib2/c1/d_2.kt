package c1



/** Stands for androidx.compose.foundation.interaction.FocusInteraction.Focus (the real type). */
typealias d_2 = androidx.compose.foundation.interaction.FocusInteraction.Focus
