// Stands for R8's merged Function1 lambda class in androidx.compose.animation (short name w0.t_2), picked by kind;
// kind 0 is AnimatedContent's settle filter: removeAll { it != transition.targetState } on the visible states.
package w0

import androidx.compose.animation.core.Transition

class t_2(@JvmField val transition: Transition<*>, @JvmField val kind: Int) : Function1<Any?, Boolean> {
    override fun invoke(state: Any?): Boolean = state != transition.targetState
}
