// Stands for R8's merged class of stateless animation lambdas in androidx.compose.animation (short name w0.c_2),
// whose single instances sit in static fields: i is the convertToVector half of the colour converter
// (ColorVectorConverter: a Color to an AnimationVector4D of alpha and Oklab L, a, b), v is AnimatedContent's
// default contentKey (the target state itself).
package w0

import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces

object c_2 {
    @JvmField
    val i: Function1<Any?, Any?> = { color ->
        val oklab = (color as Color).convert(ColorSpaces.Oklab)
        AnimationVector4D(oklab.alpha, oklab.red, oklab.green, oklab.blue)
    }

    @JvmField
    val v: Function1<Any?, Any?> = { it }
}
