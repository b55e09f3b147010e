package c1

import androidx.compose.foundation.interaction.PressInteraction

/** Stands for androidx.compose.foundation.interaction.PressInteraction.Cancel (the real class): a = the press it cancels. */
typealias m_2 = PressInteraction.Cancel

val PressInteraction.Cancel.a: PressInteraction.Press get() = press
