// Stands for androidx.compose.foundation.gestures.ScrollableKt's DefaultScrollMotionDurationScale (R8 short name
// a_2.b; private in the library): the motion duration scale of scroll animations, always at scale 1.
package androidx.compose.foundation.gestures

import androidx.compose.ui.MotionDurationScale

object a_2 {
    @JvmField
    val b: MotionDurationScale = object : MotionDurationScale {
        override val scaleFactor: Float get() = 1f
    }
}
