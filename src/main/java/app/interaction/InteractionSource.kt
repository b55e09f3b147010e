package app.interaction

/** Compose's interaction source (androidx.compose.foundation.interaction.MutableInteractionSource) that a draggable node reports its drags to. */
typealias InteractionSource = androidx.compose.foundation.interaction.MutableInteractionSource
