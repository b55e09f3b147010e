package app.mvi

import app.viewmodel.EventSink

/** The message screens' view model base: the app's [EventSink] with state [S], actions [A] and untyped one-off events. */
typealias MessageViewModel<S, A> = EventSink<S, A, Any>
