package app.viewmodel

/** Base of the dialog and screen models: state [S], actions [A] and one-off events [E] (see [EventSink]). */
abstract class ScreenModelProvider<S, A, E>(initialState: S) : EventSink<S, A, E>(initialState)
