package app.location.state

import app.viewmodel.EventSink

/** Base of the location-permission view model: the screen view model base whose state is set from a reducer. */
abstract class ParameterListener<S, A, E>(initialState: S) : EventSink<S, A, E>(initialState) {

    /** Replaces the state with what [reduce] makes of it. */
    fun setStateData(reduce: S.() -> S) = updateState { reduce(this) }
}
