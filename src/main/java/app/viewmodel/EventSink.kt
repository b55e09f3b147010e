package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Base of the screen view models: holds the screen state [S], takes the screen's actions [A] and hands
 * one-off events [E] (navigation, dialogs, toasts) to the screen once each.
 */
abstract class EventSink<S, A, E>(initialState: S) : ViewModel() {

    private val mutableState = MutableStateFlow(initialState)
    private val eventChannel = Channel<E>(Channel.BUFFERED)

    val state: StateFlow<S> = mutableState.asStateFlow()
    val currentState: S get() = mutableState.value
    val events: Flow<E> = eventChannel.receiveAsFlow()
    val effects: Flow<E> get() = events

    /** Entry point of the screen's actions; hands them to [handleAction]. */
    open fun onAction(action: A) = handleAction(action)

    protected open fun handleAction(action: A) {}

    fun send(action: A) = onAction(action)

    fun dispatch(action: A) = onAction(action)

    fun updateState(reduce: (S) -> S) = mutableState.update(reduce)

    fun setState(reduce: (S) -> S) = mutableState.update(reduce)

    fun update(reduce: (S) -> S) = mutableState.update(reduce)

    fun sendEvent(event: E) {
        viewModelScope.launch { eventChannel.send(event) }
    }

    fun sendEffect(effect: E) = sendEvent(effect)

    fun sendUiEvent(event: E) = sendEvent(event)

    fun emitEvent(event: E) = sendEvent(event)
}
