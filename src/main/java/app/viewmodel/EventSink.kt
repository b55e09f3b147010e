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
    val uiState: StateFlow<S> get() = state

    /** Entry point of the screen's actions; hands them to [handleAction]. */
    open fun onAction(action: A) = handleAction(action)

    protected open fun handleAction(action: A) {}

    open fun pushAction(action: A) = onAction(action)

    fun send(action: A) = onAction(action)

    fun dispatch(action: A) = onAction(action)

    /** Replaces the state with what [reduce] makes of it (reducers may be untyped function objects). */
    @Suppress("UNCHECKED_CAST")
    fun updateState(reduce: (S) -> Any?) = mutableState.update { reduce(it) as S }

    fun setState(reduce: (S) -> Any?) = updateState(reduce)

    fun update(reduce: (S) -> Any?) = updateState(reduce)

    fun reduce(reduce: (S) -> Any?) = updateState(reduce)

    fun sendEvent(event: E) {
        viewModelScope.launch { eventChannel.send(event) }
    }

    fun sendEffect(effect: E) = sendEvent(effect)

    fun sendUiEvent(event: E) = sendEvent(event)

    fun emitEvent(event: E) = sendEvent(event)

    fun emit(effect: E) = sendEvent(effect)

    fun emitUiEffect(uiEffect: E) = sendEvent(uiEffect)

    fun setEffect(effect: E) = sendEvent(effect)

    fun sideEffect(effect: E) = sendEvent(effect)

    fun pushEvent(event: E) = sendEvent(event)

    fun sendAction(event: E) = sendEvent(event)
}
