package app.viewmodel

// a dialog's answers handed to the view model ([EventSink]) that opened it, as the [code] it is known by
// (the camera step's event handler in its submit mode, app.callbacks.CameraEventHandler).

/** The dialog's result: the view model gets [code]. */
class SinkAction(private val sink: EventSink<*, *, *>, private val code: Int) : (Any) -> Unit {
    override fun invoke(result: Any) = sink.sendAnswer(code)
}

/** The dialog dismissed: the view model gets [code]. */
class SinkDismissAction(private val sink: EventSink<*, *, *>, private val code: Int) : () -> Unit {
    override fun invoke() = sink.sendAnswer(code)
}

/** Hands [answer] to the view model's own action handler, whatever its action type. */
@Suppress("UNCHECKED_CAST")
fun EventSink<*, *, *>.sendAnswer(answer: Any?) = (this as EventSink<Any?, Any?, Any?>).onAction(answer)
