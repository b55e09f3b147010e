package events

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

/** Hands each one-off effect of this flow to [onEffect] while the screen is started (effects.CollectEffects). */
@Composable
fun <T> Flow<T>.ArgumentValidator(onEffect: suspend (T) -> Unit) = effects.CollectEffects(this, onEffect = onEffect)
