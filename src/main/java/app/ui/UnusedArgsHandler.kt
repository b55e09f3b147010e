/*
 * Implements a four-argument handler that ignores its scope, owner and both integers, returning
 * Unit.
 */
package app.ui

import kotlin.Unit

class UnusedArgsHandler : callbacks.QuadHandler<transitions.ContentScope, androidx.lifecycle.u_2, Int, Int, Unit> {
    override fun handle(key: transitions.ContentScope, owner: androidx.lifecycle.u_2, first: Int, second: Int): Unit {
        return Unit
    }
}
