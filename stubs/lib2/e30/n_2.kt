package e30

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorizedTweenSpec

/** Stands for androidx.compose.animation.core.VectorizedTweenSpec (the real class): n_2(durationMillis, delayMillis, easing). */
typealias n_2 = VectorizedTweenSpec<AnimationVector>
