// R8 short names of androidx.compose.foundation.lazy.layout types, each the real one: p0_2 =
// LazyLayoutNearestRangeState (c = update(index); a pager's scroll position keeps one), m0_2 = LazyLayoutMeasureScope
// (b(index, constraints) = measure with the packed constraints); a1_2/b1_2 = the restore/save lambdas of the
// library's LazySaveableStateHolder Saver.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "ERROR_SUPPRESSION", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package g1

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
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
