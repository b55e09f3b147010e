// Stands for androidx.compose.animation.AnimationModifierKt (R8 name b_2): b is Modifier.animateContentSize
// (animationSpec, finishedListener) with the default mask of the compiled call; it hands on to the real one.
package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

object b_2 {
    @JvmStatic
    fun b(modifier: Modifier, animationSpec: FiniteAnimationSpec<IntSize>?, mask: Int): Modifier =
        if (mask and 1 != 0 || animationSpec == null) modifier.animateContentSize() else modifier.animateContentSize(animationSpec)
}
