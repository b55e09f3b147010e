// Stands for androidx.compose.foundation.interaction.MutableInteractionSource under a moved name
// (InteractionSource() makes one, as MutableInteractionSource() does).
package interaction

import androidx.compose.foundation.interaction.MutableInteractionSource

typealias InteractionSource = MutableInteractionSource

fun InteractionSource(): MutableInteractionSource = MutableInteractionSource()
