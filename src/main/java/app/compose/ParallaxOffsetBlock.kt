/*
 * Layer update callback over three shared mutable holders. kind has no effect, because both
 * branches cast the receiver to s0_2 and run the same private invoke.
 */
package app.compose

import q2.s0_2
import x1.f2_2
import x1.u0_2
import q2.u

class ParallaxOffsetBlock(
    @JvmField val animatedOffset: u0_2,
    @JvmField val targetIndex: f2_2,
    @JvmField val lastIndex: u0_2,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> invoke(receiver as s0_2)
            else -> invoke(receiver as s0_2)
        }
        return Unit
    }

    private operator fun invoke(layer: s0_2) {
        // Accumulate the index change since the last frame and move the layer by a quarter of it
        val currentOffset = (animatedOffset.value as Number).toFloat()
        val target = (targetIndex.value as Number).toInt()
        // For example, offset 2.0, target 5 and lastIndex 3 give 4.0, and layer.u receives 1.0.
        animatedOffset.value = currentOffset + (target - (lastIndex.value as Number).toInt())
        layer.u((animatedOffset.value as Number).toFloat() * 0.25f)
        // Storing the index after the update keeps the next call from adding the same change
        // again.
        lastIndex.value = (targetIndex.value as Number).toInt()
    }
}
