// R8 short names of androidx.compose.foundation.lazy.layout types, each the real one: p0_2 =
// LazyLayoutNearestRangeState (c = update(index); a pager's scroll position keeps one), m0_2 = LazyLayoutMeasureScope
// (b(index, constraints) = measure with the packed constraints); a1_2/b1_2 = the restore/save lambdas of the
// library's LazySaveableStateHolder Saver, l0_2 = a Crossfade's per-state content lambda.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "ERROR_SUPPRESSION", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package g1

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.foundation.lazy.layout.LazyLayoutNearestRangeState
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

typealias p0_2 = LazyLayoutNearestRangeState

fun LazyLayoutNearestRangeState.c(index: Int) = update(index)

typealias m0_2 = LazyLayoutMeasureScope

fun LazyLayoutMeasureScope.b(index: Int, constraints: Long): List<Placeable> = measure(index, Constraints(constraints))

/**
 * The restore side of LazySaveableStateHolder's Saver (an R8-merged lambda picked by kind; 1 = restore): a new
 * holder over the captured parent registry with the restored values.
 */
class a1_2(@JvmField val a: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(restored: Any?): Any? =
        LazySaveableStateHolder(a as SaveableStateRegistry?, restored as Map<String, List<Any?>>)
}

/** The save side of LazySaveableStateHolder's Saver: the holder's saved values, null when there are none. */
object b1_2 {
    @JvmField
    val a: (SaverScope, Any?) -> Any? = { _, holder -> (holder as LazySaveableStateHolder).performSave().ifEmpty { null } }
}

/**
 * The per-state content lambda of a Crossfade (compiled form, called with the composer; kind 2): the state's
 * alpha animates on the transition (1 for the current state, 0 otherwise) with the given spec, and the content
 * (a compiled-form lambda taking the state) is shown in a Box faded by that alpha.
 */
class l0_2(
    @JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        x1.cast<Function6<Any?, Any?, Any?, Any?, Composer, Int, Any?>>(body)(a, b, c, d, composer as Composer, 0)
        return Unit
    }

    private companion object {
        val body: @Composable (Any?, Any?, Any?, Any?) -> Unit = { transition, spec, state, content ->
            val alpha by (transition as Transition<Any?>).animateFloat(transitionSpec = { spec as FiniteAnimationSpec<Float> }) {
                if (it == state) 1f else 0f
            }
            Box(Modifier.graphicsLayer { this.alpha = alpha }) {
                x1.cast<Function3<Any?, Any?, Int, Any?>>(content)(state, x1.o_2.of(currentComposer), 0)
            }
        }
    }
}
