/*
 * Snapshot state and effect helpers of androidx.compose.runtime under app-like names: BooleanState / ObservedState
 * stand for MutableState / State (Java callers read getValue/setValue), ComposeState for State, RuntimeFunctions
 * hands mutableStateOf / DisposableEffect on to the real runtime (through x1.u_2).
 */
package app.runtime

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy

interface BooleanState : MutableState<Any?> {
    companion object {
        /** Gives a real snapshot state this type (no copy: reads and writes go to it). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun of(state: MutableState<*>): BooleanState = state as? BooleanState ?: Box(state as MutableState<Any?>)
    }

    private class Box(private val real: MutableState<Any?>) : BooleanState {
        override var value: Any?
            get() = real.value
            set(v) { real.value = v }
        override fun component1(): Any? = value
        override fun component2(): (Any?) -> Unit = { value = it }
    }
}

interface ObservedState : androidx.compose.runtime.State<Any?> {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun of(state: androidx.compose.runtime.State<*>): ObservedState =
            state as? ObservedState ?: object : ObservedState {
                override val value: Any? get() = state.value
            }
    }
}

typealias ComposeState<T> = androidx.compose.runtime.State<T>

object RuntimeFunctions {
    @JvmStatic
    fun mutableStateOf(value: Any?, policy: SnapshotMutationPolicy<*>?): BooleanState = BooleanState.of(x1.u_2.z(value, policy))

    @JvmStatic
    fun disposableEffect(key: Any?, effect: Function1<*, *>, composer: androidx.compose.runtime.Composer) {
        x1.u_2.b(key, effect, composer)
    }
}
