package app.community

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

/** Hands each one-off event of [source] to [collector] while the screen is started (effects.CollectEffects). */
@Composable
fun <T> EffectHandler(source: Flow<T>, collector: suspend (T) -> Unit) = effects.CollectEffects(source, null, null, null, collector)
