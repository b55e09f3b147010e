package app.viewmodel

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Base of the Voyager screen models (dialogs): state [S], actions [A] handled by onAction, and one-off
 * effects [E] that the screen collects from effects().
 */
abstract class BaseScreenModel<S, A, E>(initialState: S) : ScreenModel {
    private val mutableState = MutableStateFlow(initialState)
    private val effectChannel = Channel<E>(Channel.BUFFERED)

    val state: StateFlow<S> = mutableState.asStateFlow()

    fun effects(): Flow<E> = effectChannel.receiveAsFlow()

    abstract fun onAction(action: A)

    // the actions under the name the "barcode not found" dialog hands them on by.
    fun pushAction(action: A) = onAction(action)

    /** Called when the screen comes back (or, for a dialog, when it leaves); nothing by default. */
    open fun onResume() {}

    protected fun sendEffect(effect: E) {
        screenModelScope.launch { effectChannel.send(effect) }
    }
}
