package c1

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset

/** Stands for androidx.compose.foundation.interaction.PressInteraction.Press (the real class): a = pressPosition (packed). */
typealias n_2 = PressInteraction.Press

/** Press at a packed position. */
fun n_2(pressPosition: Long): PressInteraction.Press = PressInteraction.Press(Offset(pressPosition))

val PressInteraction.Press.a: Long get() = pressPosition.packedValue
