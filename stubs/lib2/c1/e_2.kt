package c1

import androidx.compose.foundation.interaction.FocusInteraction

/** Stands for androidx.compose.foundation.interaction.FocusInteraction.Unfocus (the real type): a = the focus it ends. */
typealias e_2 = androidx.compose.foundation.interaction.FocusInteraction.Unfocus

val FocusInteraction.Unfocus.a: FocusInteraction.Focus get() = focus
