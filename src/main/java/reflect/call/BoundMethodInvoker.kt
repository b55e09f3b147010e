/*
 * Calls a method reflectively on the receiver fixed at construction, after checking the supplied
 * arguments against this caller.
 */
package reflect.call

import java.lang.reflect.Method
import validation.ArgumentValidator

internal class BoundMethodInvoker(
    unboxMethod: Method,
    val receiver: Any?
) : MethodCallerBase(unboxMethod, emptyList()), ArgsCaller {
    override fun call(args: Array<*>): Any? {
        ArgumentValidator.checkArguments(this, args)
        return method.invoke(receiver, *args)
    }
}
