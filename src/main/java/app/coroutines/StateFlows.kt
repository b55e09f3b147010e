@file:OptIn(kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class)

package app.coroutines

import kotlinx.coroutines.flow.StateFlow

/*
 * kotlinx.coroutines' MutableStateFlow / StateFlow under the names the app's screen-state holders use (Java
 * callers among them, so real types rather than aliases). Each hands on to a real MutableStateFlow.
 */

/** A MutableStateFlow (value, compareAndSet, emit) as a type Java callers can name. */
interface MutableStateFlow<T> : kotlinx.coroutines.flow.MutableStateFlow<T>

/** The same state cell under the name the loading holders use. */
interface StateCell<T> : MutableStateFlow<T>

/** Hands every call on to the real [state]. */
private class StateFlowBox<T>(private val state: kotlinx.coroutines.flow.MutableStateFlow<T>) :
    StateCell<T>, kotlinx.coroutines.flow.MutableStateFlow<T> by state

/** A new state flow holding [value] (kotlinx MutableStateFlow(value)). */
fun <T> mutableFlowOf(value: T): MutableStateFlow<T> = StateFlowBox(kotlinx.coroutines.flow.MutableStateFlow(value))

/** The factory under the name Java holders call: Flow.of(initial). */
object Flow {
    @JvmStatic
    fun <T> of(value: T): MutableStateFlow<T> = mutableFlowOf(value)
}

/** A read-only view of [upstream] (asStateFlow); the collectors read the upstream field. */
class FlowSource<T>(@JvmField val upstream: StateFlow<T>) : StateFlow<T> by upstream
