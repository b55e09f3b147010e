package c1

import androidx.compose.foundation.interaction.PressInteraction

/** Stands for androidx.compose.foundation.interaction.PressInteraction.Release (the real type): a = the press it releases. */
typealias o_2 = androidx.compose.foundation.interaction.PressInteraction.Release

val PressInteraction.Release.a: PressInteraction.Press get() = press
