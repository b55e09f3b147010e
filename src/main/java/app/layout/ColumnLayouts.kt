package app.layout

import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/*
 * Compose layout pieces (androidx.compose.foundation.layout) under the names the compiled pull-to-refresh
 * content reads.
 */

/** The padding a Scaffold hands its content. */
typealias PaddingValues = androidx.compose.foundation.layout.PaddingValues

/** The scope of a pull-to-refresh container's content (material3's PullToRefreshBox content is a BoxScope). */
typealias PullToRefreshScope = androidx.compose.foundation.layout.BoxScope

/** The arrangements compiled column layouts pass. */
object Arrangement {
    @JvmField
    val TOP: androidx.compose.foundation.layout.Arrangement.Vertical = androidx.compose.foundation.layout.Arrangement.Top
}

/** Compose's Column measure policy in its compiled form (ColumnKt.columnMeasurePolicy). */
object ColumnMeasurePolicies {
    @JvmStatic
    fun columnMeasurePolicy(
        arrangement: androidx.compose.foundation.layout.Arrangement.Vertical,
        alignment: Alignment.Horizontal,
        composer: Composer,
        changed: Int,
    ): MeasurePolicy = ColumnLayout.measurePolicy(arrangement, alignment, composer, changed)
}

/** ColumnScope's modifiers as static calls (ColumnScopeInstance). */
object ColumnScopeModifiers {
    /** ColumnScope.weight(weight), filling the given share. */
    @JvmStatic
    fun weight(modifier: Modifier, weight: Float): Modifier = d1.y.b(modifier, weight)
}

/** Window-insets padding helpers (WindowInsetsPaddingKt). */
object WindowInsetsPadding {
    /** Marks [paddingValues] as consumed for the content of [modifier] (Modifier.consumeWindowInsets). */
    @JvmStatic
    fun consumeWindowInsets(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.consumeWindowInsets(paddingValues)
}

/** The padding a Scaffold hands its content, under the name the compiled scaffold content reads it. */
typealias ShapeToken = androidx.compose.foundation.layout.PaddingValues
