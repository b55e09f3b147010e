package app.state5

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec

// androidx.compose.animation.core names under their R8 names (package app.state5): the real types.

/** Stands for androidx.compose.animation.core.TweenSpec (R8 name app.state5.h1_2). */
typealias h1_2 = TweenSpec<Any?>

/** Stands for androidx.compose.animation.core.SpringSpec (R8 name app.state5.p0_2). */
typealias p0_2 = SpringSpec<Any?>

/** Stands for androidx.compose.animation.core.EasingKt (R8 name app.state5.z_2): the real easings in their declaration order. */
object z_2 {
    @JvmField val a: Easing = FastOutSlowInEasing
    @JvmField val b: Easing = LinearOutSlowInEasing
    @JvmField val c: Easing = FastOutLinearInEasing
    @JvmField val d: Easing = LinearEasing
}
