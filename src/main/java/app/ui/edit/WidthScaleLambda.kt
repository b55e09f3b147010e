/*
 * Packs a float and a target into a one-argument function: keys 0 and 1 add a value derived from
 * the float to an Int argument, and key 2 updates a stored scale from a text layout result.
 */
package app.ui.edit

import d4.b_2
import text.k0_2
import x1.u0_2
import d4.d0
import text.d

class WidthScaleLambda : Function1<Any?, Any?> {
    private val moduleKey: Int
    private val size: Float
    private val target: Any

    constructor(size: Float, scale: u0_2) {
        moduleKey = 2
        this.size = size
        target = scale
    }

    /**
     * Only keys 0 and 1 fit this constructor, because any other key reaches the else branch, where
     * casting the density to u0_2 throws.
     */
    constructor(density: b_2, size: Float, moduleKey: Int) {
        this.moduleKey = moduleKey
        target = density
        this.size = size
    }

    override fun invoke(value: Any?): Any? {
        val intValue: Int
        val converted: Float
        when (moduleKey) {
            0 -> {
                val density = target as b_2
                intValue = value as Int
                // Keys 0 and 1 behave the same: the result is the Int plus density.d0(size)
                // truncated by toInt, so 10 and 12.7 give 22.
                converted = density.d0(size)
            }
            1 -> {
                val density = target as b_2
                intValue = value as Int
                converted = density.d0(size)
            }
            else -> {
                // Shrinks the stored scale by the factor whenever the laid-out text reports the flag.
                val scale = target as u0_2
                val textLayoutResult = value as k0_2
                if (textLayoutResult.d()) {
                    // Each flagged call multiplies again, so with size 0.9 a scale of 1.0 becomes
                    // 0.9 and then 0.81.
                    scale.value = (scale.value as Float) * size
                }
                return Unit
            }
        }
        return intValue + converted.toInt()
    }
}
