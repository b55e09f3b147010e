// R8 short names of androidx.compose.foundation.lazy.layout types, each the real one: p0_2 =
// LazyLayoutNearestRangeState (c = update(index); a pager's scroll position keeps one), m0_2 = LazyLayoutMeasureScope
// (b(index, constraints) = measure with the packed constraints).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "ERROR_SUPPRESSION", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package g1

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.layout.LazyLayoutNearestRangeState
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

typealias p0_2 = LazyLayoutNearestRangeState

fun LazyLayoutNearestRangeState.c(index: Int) = update(index)

typealias m0_2 = LazyLayoutMeasureScope

fun LazyLayoutMeasureScope.b(index: Int, constraints: Long): List<Placeable> = measure(index, Constraints(constraints))
