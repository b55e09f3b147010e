package flow

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** A single-float Compose Animatable (the UV index progress animates one float towards the day's value). */
typealias FlowBuilder = Animatable<Float, AnimationVector1D>
