/*
 * Wraps a DispatchAction as a function adapter, so two wrappers are equal and hash alike exactly
 * when the actions they wrap are equal.
 */
package app.tasks2

import app.actions3.DispatchAction
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter(
    val function: DispatchAction,
) : FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other is FunctionObserverAdapter) {
            return function == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = function.hashCode()
}
