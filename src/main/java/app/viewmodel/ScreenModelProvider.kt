package app.viewmodel

/** Base of the dialog and screen models: state [S], actions [A] and one-off events [E] (see [EventSink]). */
abstract class ScreenModelProvider<S, A, E>(initialState: S) : EventSink<S, A, E>(initialState) {

    /** Called each time the screen comes back; nothing by default. */
    open fun onResume() {}

    /** Hands a one-off [effect] to the screen. */
    @JvmName("dispatchEffect")
    fun dispatch(effect: E) = sendEvent(effect)
}
