/*
 * Performs the two-integer fetch that PairedFlowCollector schedules through withContext, as a
 * two-argument suspend lambda. Kind 0 reads the receiver's c member as a TaggedWrapper and calls
 * fetchItem. Any other kind reads ParameterBridge.owner as an AnalyticsDataSource and calls
 * fetchRange. Both pass firstValue and secondValue, and either way the fetched value comes back
 * wrapped in a Result.
 */
package app.tasks2

import coroutine3.SuspendLambda
import app.dispatch4.AppHelpers
import com.google.firebase.messaging.s_2
import kotlin.jvm.functions.Function2

class SuspendTask(
    private val receiver: Any,
    private val firstValue: Int,
    private val secondValue: Int,
    completion: Continuation2?,
    private val kind: Int
) :
    SuspendLambda(0x2, completion), Function2<Any?, Any?, Any?> {

    private var label: Int = 0

    /**
     * The receiver is cast here according to kind, so a receiver of the wrong type fails in create
     * with ClassCastException.
     */
    override fun create(value: Any?, completion: Continuation2): Continuation2 = when (kind) {
        0 -> SuspendTask(receiver as s_2, firstValue, secondValue, completion, 0)
        else -> SuspendTask(receiver as ParameterBridge, firstValue, secondValue, completion, 1)
    }
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> (create(p1, p2 as Continuation2) as SuspendTask).invokeSuspend(Unit)
        else -> (create(p1, p2 as Continuation2) as SuspendTask).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val value: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        (AppHelpers.throwIfFailure(result))
                        // On resume the delivered value must be a Result. Its value is unwrapped
                        // here and rewrapped below, so the immediate path and the resumed path
                        // return the same shape.
                        value = (result as Result).value
                    }
                } else {
                    (AppHelpers.throwIfFailure(result))
                    val wrapper = (receiver as s_2).c as TaggedWrapper
                    // label moves to 1 before the fetch, so a suspended fetch resumes into the
                    // unwrapping branch above.
                    label = 1
                    value = wrapper.fetchItem(firstValue, secondValue, this)
                    if (value == suspended) {
                        return suspended
                    }
                }
                return Result(value)
            }
            else -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val value: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        (AppHelpers.throwIfFailure(result))
                        value = (result as Result).value
                    }
                } else {
                    (AppHelpers.throwIfFailure(result))
                    val dataSource = (receiver as ParameterBridge).owner as AnalyticsDataSource
                    label = 1
                    value = dataSource.fetchRange(firstValue, secondValue, this)
                    if (value == suspended) {
                        return suspended
                    }
                }
                return Result(value)
            }
        }
    }
}
