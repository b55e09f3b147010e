package app.events

import app.dialog.DialogHost
import app.util4.BooleanTransform

/**
 * The event collectors that compiled dialog screens hand their view model's events to (merged under one name, told
 * apart by kind), called as a suspend lambda (scope, event, continuation). Kind 5: the event goes to the dialog
 * [host] the screen is shown in (DialogHost.onEvent: DialogEvent.Close closes it, any other is the dialog's result).
 */
class HostEventHandler(private val host: DialogHost, private val completion: Any?, private val kind: Int) : BooleanTransform {
    override fun invoke(p1: Any, p2: Any, p3: Any): Any? = when (kind) {
        5 -> host.onEvent(p2)
        else -> throw IllegalArgumentException("HostEventHandler kind $kind is not built")
    }
}
