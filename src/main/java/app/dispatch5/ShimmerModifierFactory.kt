/*
 * Supplies a default Float spring spec when invoked with a Composer as its second argument, and
 * the first and third arguments are ignored. The two shared instances differ only in the
 * replaceable group key they start, so their groups never share a key. Each call opens and closes
 * exactly one group around building the spec.
 */
package app.dispatch5

import androidx.compose.animation.core.spring
import app.functions.BooleanTransform
import app.runtime.Composer
import app.state5.AnimationSpec

internal class ShimmerModifierFactory(
    private val variant: Int
) : BooleanTransform {

    override fun invoke(
        param: Any?,
        timings: Any?,
        changed: Any?,
    ): AnimationSpec {
        // A second argument that is not a Composer makes this cast throw ClassCastException.
        timings as Composer
        // Both variants build a default spring, each inside its own replaceable group.
        return when (variant) {
            0 -> {
                timings.startReplaceableGroup(-1907356801)
                val spec = spring<Float>()
                timings.end(false)
                spec
            }
            else -> {
                timings.startReplaceableGroup(1100598329)
                val spec = spring<Float>()
                timings.end(false)
                spec
            }
        }
    }

    companion object {
        val primaryInstance = ShimmerModifierFactory(0)
        val secondaryInstance = ShimmerModifierFactory(1)
    }

}
