// Helper of the lib1 replacements in app.coroutines: calls a function object the way compiled code hands
// them over, a suspend lambda (FunctionN taking a trailing Continuation) or a plain function.
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@Suppress("UNCHECKED_CAST")
internal suspend fun callSuspending(fn: Any?, arg: Any?): Any? = when (fn) {
    is Function2<*, *, *> -> suspendCoroutineUninterceptedOrReturn { cont ->
        (fn as Function2<Any?, Continuation<Any?>, Any?>).invoke(arg, cont)
    }
    is Function1<*, *> -> (fn as Function1<Any?, Any?>).invoke(arg)
    is Function0<*> -> fn.invoke()
    else -> throw IllegalArgumentException("not a function: $fn")
}
