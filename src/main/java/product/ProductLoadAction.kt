// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package product

import androidx.compose.animation.core.tween
import app.presenter.SwipeController
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The coroutine body that app.presenter.ScreenActions launches for the mystery-game card: mode 1 cancels the
 * swipe (the card animates back and the cancel listener fires), any other mode returns the card back to its
 * place (400 ms, as the controller's own animations) and fires the return listener.
 */
internal class ProductLoadAction(
    private val controller: SwipeController,
    completion: Continuation<Any?>?,
    private val mode: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    private var stage = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ProductLoadAction(controller, completion as Continuation<Any?>, mode)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation<*>) as ProductLoadAction).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (stage) {
            0 -> {
                result.getOrThrow()
                stage = 1
                val body: suspend () -> Unit =
                    if (mode == 1) ({ controller.cancelSwipe() }) else ({ controller.returnBack(tween(durationMillis = 400)) })
                if (body.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return Unit
            }
            1 -> {
                result.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
