/*
 * Sends HomeViewModel actions for purchase outcomes. The one-argument constructor builds kind 0,
 * which reacts to Completed events. The two-argument constructor builds kind 1, which reacts when
 * its stored value is a BaseModel.
 */
package app.screen2

import app.core.BaseModel
import purchase.PurchaseEvent
import screen.ShowEventAction
import screen.ShowStatusAction

class PurchaseCheck private constructor(
    private val kind: Int,
    private val value: Any?,
    private val owner: HomeViewModel,
) {

    constructor(owner: HomeViewModel) : this(0, null, owner)

    constructor(value: Any?, owner: HomeViewModel) : this(1, value, owner)

    // Kind 0 receives the purchase event as argument; kind 1 checks the value it was built with.
    suspend fun run(argument: Any?) {
        when (kind) {
            0 -> {
                // An argument that is not a PurchaseEvent throws ClassCastException here.
                when (argument as PurchaseEvent) {
                    PurchaseEvent.Completed -> owner.sendAction(ShowEventAction)
                }
            }
            else -> {
                if (value is BaseModel) {
                    owner.sendAction(ShowStatusAction)
                }
            }
        }
    }
}
