/*
 * Runs a two-integer request on a dispatcher taken from the source object, as a three-argument
 * suspend lambda. invoke converts its first two arguments to Int, builds a fresh instance carrying
 * them and starts it. invokeSuspend then hands a SuspendTask with the same kind and values to
 * CoroutineHelpers.withContext on that dispatcher. The kind (0, or anything else) chooses both the
 * expected source type, s_2 or ParameterBridge, and the SuspendTask branch that runs.
 */
package app.tasks2

import coroutine3.SuspendLambda
import app.dispatch4.AppHelpers
import app.shared.CoroutineHelpers
import com.google.firebase.messaging.s_2
import kotlin.jvm.functions.Function3

public final class PairedFlowCollector(
    private val source: Any,
    completion: Continuation2?,
    private val kind: Int) : SuspendLambda(0x3, completion), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Resumption state: 0 before the first run and 1 once withContext has been called; any other
     * value makes invokeSuspend throw IllegalStateException.
     */
    private var label: Int = 0

    private var firstValue: Int = 0
    private var secondValue: Int = 0

    override fun invoke(value: Any?, value2: Any?, completion: Any?): Any? {
        // Any Number is accepted and truncated by toInt(), so 2.9 becomes 2 and a Long beyond Int
        // range keeps only its low 32 bits.
        val first = (value as Number).toInt()
        val second = (value2 as Number).toInt()
        val continuation = completion as Continuation2
        return when (kind) {
            0 -> {
                // A new instance per call keeps label and the stored values private to that run,
                // so separate invocations of this lambda do not share state.
                val task = PairedFlowCollector(source as s_2, continuation, 0)
                task.firstValue = first
                task.secondValue = second
                task.invokeSuspend(Unit)
            }
            else -> {
                val task = PairedFlowCollector(source as ParameterBridge, continuation, 1)
                task.firstValue = first
                task.secondValue = second
                task.invokeSuspend(Unit)
            }
        }
    }


    override fun invokeSuspend(result: Any?): Any? {

        when (kind) {
            0 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                var outcome: Any? = result
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        (AppHelpers.throwIfFailure(outcome))
                    }
                } else {
                    (AppHelpers.throwIfFailure(outcome))
                    val holder = source as s_2
                    val dispatcher = holder.a as Executor
                    val task = SuspendTask(holder, firstValue, secondValue, null, 0)
                    // label is set before withContext so that, if it suspends, the resumed call
                    // takes the label 1 branch and simply returns the delivered result.
                    label = 1
                    outcome = CoroutineHelpers.withContext(dispatcher, task, this)
                    if (outcome == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                var outcome: Any? = result
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        (AppHelpers.throwIfFailure(outcome))
                    }
                } else {
                    (AppHelpers.throwIfFailure(outcome))
                    val holder = source as ParameterBridge
                    val dispatcher = holder.dispatcher as Executor
                    val task = SuspendTask(holder, firstValue, secondValue, null, 1)
                    label = 1
                    outcome = CoroutineHelpers.withContext(dispatcher, task, this)
                    if (outcome == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }

}
