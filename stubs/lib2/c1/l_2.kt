package c1

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

/** Stands for androidx.compose.foundation.interaction.MutableInteractionSource (the real interface): b = emit, c = tryEmit. */
typealias l_2 = MutableInteractionSource

suspend fun MutableInteractionSource.b(interaction: Interaction) = emit(interaction)

fun MutableInteractionSource.c(interaction: Interaction): Boolean = tryEmit(interaction)
