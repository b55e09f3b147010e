// R8 short names of kotlinx.coroutines.flow state-flow types, each standing for the real one named here:
// v1_2 MutableStateFlow, w1_2.a the MutableStateFlow(value) factory (StateFlowKt), f1_2 the read-only view that
// asStateFlow() gives (ReadonlyStateFlow; the library keeps that class private, so f1_2 hands on to the flow).
package id0

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** kotlinx.coroutines.flow.MutableStateFlow */
typealias v1_2<T> = MutableStateFlow<T>

/** kotlinx.coroutines.flow.StateFlowKt */
object w1_2 {
    @JvmStatic fun a(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)
}

/** kotlinx.coroutines.flow.ReadonlyStateFlow */
class f1_2(flow: StateFlow<Any?>) : StateFlow<Any?> by flow
