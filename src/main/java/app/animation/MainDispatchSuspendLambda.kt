/*
 * A restricted suspend lambda that waits once, on the Main pass, for awaitFirstReady inside an
 * AwaitPointerEventScope. invoke creates a fresh instance bound to the scope and starts
 * invokeSuspend. That method returns either the result or COROUTINE_SUSPENDED, and a later resume
 * takes label 1.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "ERROR_SUPPRESSION")

package app.animation

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda
import kotlin.throwOnFailure

class MainDispatchSuspendLambda(arity: Int, completion: Continuation<Any?>?) : RestrictedSuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {
    var scope: Any? = null
    /**
     * Label 0 means not started. It is set to 1 before the inner call starts, so a resume returns
     * that call's result.
     */
    var resumeLabel: Int = 0

    /**
     * Each call gets a new instance holding its own scope, so the template lambda's fields are
     * never changed.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = MainDispatchSuspendLambda(2, completion as Continuation<Any?>)
        continuation.scope = value
        return continuation as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as AwaitPointerEventScope, p2 as Continuation<*>) as MainDispatchSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (resumeLabel) {
            0 -> {
                result.throwOnFailure()
                val resultScope1 = scope as AwaitPointerEventScope
                this.resumeLabel = 1
                val ready: suspend AwaitPointerEventScope.() -> Any? = { with(SnapshotHelpers) { awaitFirstReady(PointerEventPass.Main) } }
                val awaitReady = ready.startCoroutineUninterceptedOrReturn(resultScope1, this)
                // When suspended, the marker is passed up; completion later resumes this
                // continuation with the result.
                return if (awaitReady === coroutineSuspended) {
                    coroutineSuspended
                } else {
                    awaitReady
                }
            }
            1 -> {
                result.throwOnFailure()
                // throwOnFailure rethrows a failed wait; otherwise the value from awaitFirstReady
                // is returned.
                return result.getOrNull()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
