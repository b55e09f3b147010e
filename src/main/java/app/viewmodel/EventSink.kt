package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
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
    @get:JvmName("currentState")
    val currentState: S get() = mutableState.value
    fun state(): S = currentState
    val events: Flow<E> = eventChannel.receiveAsFlow()
    val effects: Flow<E> get() = events
    val stateFlow: StateFlow<S> get() = state
    val promiseFlow: Flow<E> get() = events
    // the effects under the name the submit flow's new-brand screen collects them by.
    val effect: Flow<E> get() = events
    // the state under the name the scan screen collects it by.
    val uiState: StateFlow<S> get() = state

    init {
        // Runs after the subclass is constructed (the main dispatcher posts it), once per view model.
        viewModelScope.launch(Dispatchers.Main) { init() }
    }

    /** Work a view model starts once it is built. */
    protected open fun init() {}

    /** Entry point of the screen's actions; subclasses handle them under one of the names below. */
    open fun onAction(action: A) = handleAction(action)

    protected open fun handleAction(action: A) = handleEvent(action)

    open fun handleEvent(action: A) = onEvent(action)

    open fun onEvent(action: A) = handle(action)

    open fun handle(action: A) {}

    open fun pushAction(action: A) = onAction(action)

    fun send(action: A) = onAction(action)

    fun dispatch(action: A) = onAction(action)

    fun action(action: A) = onAction(action)

    /** Hands an action (a callback's outcome, such as a sign-in result) back to this view model's own handler. */
    fun dispatchAction(action: A) = onAction(action)

    /** The one-off effects, under the name the web onboarding's screen collects them by. */
    val effectFlow: Flow<E> get() = events

    /** Replaces the state with what [reduce] makes of it; the lambda gets the state as `this` and `it`. */
    @Suppress("UNCHECKED_CAST")
    fun updateState(reduce: S.(S) -> Any?) = mutableState.update { reduce(it, it) as S }

    /** Same for reducers passed as function objects `(S) -> S`; a state value passed instead (setState(AccountState(email))) replaces the state. */
    @Suppress("UNCHECKED_CAST")
    fun updateState(reduce: Any) = mutableState.update { if (reduce is Function1<*, *>) (reduce as (S) -> Any?)(it) as S else reduce as S }

    fun setState(reduce: S.(S) -> Any?) = updateState(reduce)

    fun setState(reduce: Any) = updateState(reduce)

    fun update(reduce: S.(S) -> Any?) = updateState(reduce)

    fun update(reduce: Any) = updateState(reduce)

    fun reduce(reduce: S.(S) -> Any?) = updateState(reduce)

    fun reduce(reduce: Any) = updateState(reduce)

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

    fun pushEffect(effect: E) = sendEvent(effect)

    fun updateRoute(route: E) = sendEvent(route)

    /** Hands the one-off effect that [effect] builds to the screen. */
    fun dispatchEffect(effect: () -> E) = sendEvent(effect())

    /** Clean-up hooks run when the view model is cleared. */
    protected open fun onClear() {}

    protected open fun onViewModelCleared() {}

    protected open fun applyMatchType() {}

    override fun onCleared() {
        onClear()
        onViewModelCleared()
        applyMatchType()
    }
}
