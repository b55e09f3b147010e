/*
 * Measures one child for horizontal scrolling, keeping the original constraints when its max
 * intrinsic width at the incoming max height is below the incoming max width. The reported width
 * is capped, and placement is handed to ScrollPlacement with this modifier.
 */
package app.editor.commands

import app.productui2.TransformedTextSource
import layout.ScrollPlacement
import measure.LayoutModifier
import measure.Measurable
import measure.MeasureResult
import measure.MeasureScope
import unit.Constraints

data class HorizontalScrollLayoutModifier(
    val scrollerPosition: ScrollerPosition,
    val cursorOffset: Int,
    val transformedText: TransformedTextSource,
    val textLayoutResultProvider: () -> Any?,
) : LayoutModifier {
    override fun measure(measureScope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult {
        // When the content does not fit, it is measured with an unbounded max width so it can scroll horizontally
        val childConstraints =
            if (measurable.maxIntrinsicWidth(Constraints.maxHeight(constraints)) < Constraints.maxWidth(constraints)) {
                constraints
            } else {
                Constraints.copy(constraints, 0, Int.MAX_VALUE, 0, 0, 13)
            }
        val placeable = measurable.measure(childConstraints)
        // Example: a 900-wide child under a 600 max width reports width 600, so the layout takes
        // the viewport width while the child keeps its full 900.
        val width = minOf(placeable.width, Constraints.maxWidth(constraints))
        return MeasureScope.layout(measureScope, width, placeable.height, ScrollPlacement(measureScope, this, placeable, width, 1))
    }
}
