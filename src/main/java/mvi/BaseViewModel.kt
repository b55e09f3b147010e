package mvi

import app.viewmodel.EventSink

/** Base of the screen view models: state [S], actions [A] and one-off events [E] (see [EventSink]). */
abstract class BaseViewModel<S, A, E>(initialState: S) : EventSink<S, A, E>(initialState)
