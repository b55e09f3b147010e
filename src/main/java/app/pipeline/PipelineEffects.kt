package app.pipeline

import app.viewmodel.EventSink
import kotlinx.coroutines.flow.Flow

/** The one-off effects of a pipeline screen's handler, which the screen collects (each pops the screen). */
internal fun <E> EventSink<*, *, E>.stateFlow(): Flow<E> = effects
