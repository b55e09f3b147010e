package app.events

import app.dialog.DialogHost
import kotlin.coroutines.Continuation

/**
 * The suspend handler (a coroutine scope, the event) that compiled-form dialog content hands its view model's
 * one-off events to (app.effects.EventEffects.collectEvents). Kind 12: each event goes to the dialog host the
 * dialog is shown in (DialogHost.onEvent: a close request closes it, any other event is the dialog's result).
 */
class DialogEventHandler(
    private val dialogHost: DialogHost,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : fa0.l_2 {
    override fun f(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        12 -> dialogHost.onEvent(p2!!)
        else -> throw AssertionError(kind)
    }
}
