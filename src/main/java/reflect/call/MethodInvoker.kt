/*
 * Base for reflective method callers: the method's generic return and parameter types go to
 * CallerBase, with the declaring class as receiver type only when hasReceiver is set.
 */
package reflect.call

import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.Type

internal abstract class MethodInvoker(
    method: Method,
    hasReceiver: Boolean,
    types: Array<Type>
) : CallerBase(
    method,
    method.genericReturnType,
    if (hasReceiver) method.declaringClass else null,
    types
) {
    val returnsVoid = (method.genericReturnType == Void.TYPE)

    /**
     * Defaults to needing a receiver exactly when the method is not static.
     */
    constructor(
        method: Method,
        hasReceiver: Boolean = !Modifier.isStatic(method.modifiers)
    ) : this(method, hasReceiver, method.genericParameterTypes)

    // Void methods report Unit instead of the null that reflection returns
    fun invokeMethod(receiver: Any?, args: Array<*>): Any? {
        val result = (member as Method).invoke(receiver, *args)
        return if (returnsVoid) Unit else result
    }
}
