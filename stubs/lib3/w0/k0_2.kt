// Stands for androidx.compose.animation.SingleValueAnimationKt (R8 short name w0.k0_2): a is animateColorAsState
// with the colour as its packed Long (finishedListener left at its default, as the compiled call has it).
package w0

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import x1.cast
import x1.f2_2

object k0_2 {
    private val animate: @Composable (Long, AnimationSpec<Color>, String) -> State<Color> =
        { color, spec, label -> animateColorAsState(Color(color.toULong()), spec, label) }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(color: Long, spec: AnimationSpec<*>, label: String, composer: Composer, changed: Int, mask: Int): f2_2 =
        f2_2.of(cast<Function5<Any?, Any?, Any?, Composer, Int, Any?>>(animate)(color, spec, label, composer, 0) as State<*>)
}
