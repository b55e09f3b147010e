// Stands for kotlinx.coroutines.flow.StateFlowKt (R8 name app.coroutines.w1_2): a is MutableStateFlow(value).
package app.coroutines

object w1_2 {
    @JvmStatic
    fun a(value: Any?): v1_2 = v1_2(value)
}
