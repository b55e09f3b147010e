// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editor.commands

import app.animation.DefaultPressHandler
import app.animation.DispatchLambda
import app.animation.GestureLoop
import app.animation.HostAction
import app.animation.PressAdapter
import app.animation.TapAdapter
import app.item2.Analytics
import app.ui.SuspendTask
import app.util4.ArgumentValidator
import app.util4.j0_2
import input.pointer.ForegroundScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.dispatch4.AppHelpers

// One coroutine body per caseIndex, all run against the same pointer scope.
internal class StartupEffectCoroutine(
    private val label: ForegroundScope,
    private val host: GestureTarget,
    completion: Continuation<Any?>?,
    private val caseIndex: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * stage is the resume point: 0 before the first call, 1 once the suspending call has been
     * made. It is set before that call so a later resume lands in branch 1.
     */
    private var stage = 0

    /**
     * create makes a fresh instance with the same label, host and caseIndex and the new
     * completion, starting at stage 0; the value argument is ignored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        StartupEffectCoroutine(
            label = label,
            host = host,
            completion = completion as Continuation<Any?>,
            caseIndex = caseIndex,
        )

    /**
     * Each invoke builds a new instance and runs it at once with a successful Unit result, so
     * repeated invokes never share a stage.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation<*>) as StartupEffectCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        // caseIndex only chooses which suspending call is made; all three branches share the same
        // two-stage shape.
        return when (caseIndex) {
            0 -> {
                when (stage) {
                    0 -> {
                        AppHelpers.throwIfFailure(result)
                        stage = 1
                        // If awaitTask returns COROUTINE_SUSPENDED, that marker is passed up and
                        // the outcome later arrives through resume. Any other return means the
                        // call finished inline, and Unit is returned at once.
                        if (
                            ArgumentValidator.awaitTask(
                                label = SuspendTask(label, host, null, 8),
                                completion = this,
                            ) == suspended
                        ) return suspended
                        return Unit
                    }
                    // Stage 1 is reached only on resume: throwIfFailure rethrows a failed result,
                    // otherwise the body ends with Unit.
                    1 -> {
                        AppHelpers.throwIfFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            1 -> {
                when (stage) {
                    0 -> {
                        AppHelpers.throwIfFailure(result)
                        stage = 1
                        if (Analytics.track(label, DispatchLambda(host, null), this) == suspended) return suspended
                        return Unit
                    }
                    1 -> {
                        AppHelpers.throwIfFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            else -> {
                when (stage) {
                    0 -> {
                        AppHelpers.throwIfFailure(result)
                        stage = 1
                        // Every callback, adapter and HostAction here wraps the same host. The two
                        // PressCallback objects differ only in their second argument, 0 and 1, and
                        // take different positions in the GestureLoop. That loop is the only
                        // object handed to Analytics.track.
                        val tapCallback = TapCallback(host, 0)
                        val pressCallback = PressCallback(host, 0)
                        val releaseCallback = PressCallback(host, 1)
                        val hostAction = HostAction(host, 16)
                        val tapAdapter = TapAdapter(tapCallback, 0)
                        val pressAdapter = PressAdapter(pressCallback, 0)
                        val defaultHandler = DefaultPressHandler.instance
                        val ref = j0_2()
                        val a = Analytics.track(
                            label,
                            GestureLoop(defaultHandler, ref, null, tapAdapter, hostAction, releaseCallback, pressAdapter, null),
                            this,
                        )
                        if (a === suspended) return suspended
                        return Unit
                    }
                    1 -> {
                        AppHelpers.throwIfFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }
}
