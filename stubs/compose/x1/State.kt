/*
 * Snapshot state under R8 names: f2_2 = State, u0_2 = MutableState, b1_2 = MutableState (typed), y0_2 =
 * MutableIntState (i = set), x0_2 = MutableFloatState (i = set). StateBox hands every call on to the real
 * snapshot state (made by mutableStateOf / derivedStateOf), so reads and writes are observed as usual.
 */
package x1

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

interface f2_2 : State<Any?> {
    companion object {
        /** Gives a State from the real runtime the R8 type (no copy: reads go to it). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun of(state: State<*>): f2_2 = state as? f2_2 ?: StateBox(state as State<Any?>)
    }
}

interface b1_2<T> : MutableState<T>

interface u0_2 : MutableState<Any?>, f2_2, b1_2<Any?> {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun of(state: MutableState<*>): u0_2 = state as? u0_2 ?: StateBox(state as State<Any?>)
    }
}

class StateBox(private val real: State<Any?>) : u0_2 {
    override var value: Any?
        get() = real.value
        set(v) {
            @Suppress("UNCHECKED_CAST")
            (real as MutableState<Any?>).value = v
        }

    override fun component1(): Any? = value
    override fun component2(): (Any?) -> Unit = { value = it }
    override fun toString() = "StateBox($real)"
}

interface y0_2 : MutableIntState {
    fun i(value: Int) { intValue = value }
}

interface x0_2 : MutableFloatState {
    fun i(value: Float) { floatValue = value }
}

/** SkippableUpdater: holds the composer (a) for the node's update block. */
class s1_2(composer: Composer) {
    @JvmField val a: o_2 = NodeComposer.of(composer)
}
