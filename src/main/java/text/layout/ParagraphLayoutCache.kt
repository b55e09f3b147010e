/*
 * Caches measurement of a plain String styled by one TextStyle, with no span styles or
 * placeholders. ParagraphIntrinsics are built lazily and reused until density, layout direction or
 * resolved fonts change. createParagraph lays them out under given constraints, and
 * getIntrinsicHeight memoizes one width-to-height pair. setDensity must have received a non-null
 * Density before any layout, as intrinsics are built with density!!.
 */
package text.layout

import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.shared.AppHelpers
import app.text.TextStyleHelpers
import app.ui.UiHelpers
import app.ui.compose.ConstraintHelpers

class ParagraphLayoutCache(
    var text: String,
    var textStyle: TextStyle,
    var fontFamilyResolver: FontFamily.Resolver,
    var overflow: TextOverflow,
    var softWrap: Boolean,
    var maxLines: Int,
    var minLines: Int
) {
    private var density: Density? =null
    private var paragraph: Paragraph? =null
    /**
     * Compared by density and fontScale values, not by Density identity.
     */
    private var lastDensity = InlineDensity.Unspecified
    private var didOverflow:Boolean = false
    private var cache: TextLayoutState? =null
    private var paragraphIntrinsics: ParagraphIntrinsics? = null
    private var layoutDirection: LayoutDirection? = null
    private var cachedSize= AppHelpers.packIntPair(packed1 = 0, packed2 = 0)
    /**
     * -1 marks that no width-to-height pair is memoized.
     */
    private var cachedWidth = -1
    private var cachedHeight = -1
    private var lastConstraints: Constraints =AppHelpers.createConstraints(0, 0, 0, 0)

    /**
     * Only the latest width is kept: repeating it returns the stored height without layout, and a
     * different width overwrites it.
     */
    fun getIntrinsicHeight(width: Int, layoutDirection: LayoutDirection): Int {
        val cachedWidth = cachedWidth
        val cachedHeight = cachedHeight
        return if (width == cachedWidth && cachedWidth != -1) {
            cachedHeight
        } else {
            val p =
                createParagraph(
                    constraints = AppHelpers.validatedConstraints(0, width, 0, Int.MAX_VALUE),
                    layoutDirection = layoutDirection
                )
            val paragraphHeight = UiHelpers.ceilToInt(p.height)
            this.cachedWidth = width
            this.cachedHeight = paragraphHeight
            paragraphHeight
        }
    }

    fun createParagraph(constraints: Constraints, layoutDirection: LayoutDirection): Paragraph {
        val paragraphIntrinsics = getParagraphIntrinsics(layoutDirection)
        val finalConstraints = ConstraintHelpers.resolveConstraints(
            constraints, softWrap, overflow,
            paragraphIntrinsics.maxIntrinsicWidth
        )

        // maxLines 0 gives 1 and 4 stays 4, unless the text is unwrapped with Ellipsis overflow,
        // which always gets 1.
        val finalMaxLines = if ((softWrap || overflow != TextOverflow.Ellipsis) && maxLines >= 1) {
            maxLines
        } else {
            1
        }
        return Paragraph(
                    paragraphIntrinsics,
                    finalConstraints,
                    finalMaxLines,
                    overflow == TextOverflow.Ellipsis
                )
    }

    fun setDensity(density: Density?) {
        val newDensityValue = if (density != null) {
            InlineDensity(density.density, density.fontScale)
        } else {
            InlineDensity.Unspecified
        }

        // Only the first call records without clearing. Afterwards a changed or null density
        // resets every cached value, layoutDirection included, so the next getParagraphIntrinsics
        // rebuilds.
        if (this.density == null) { // no cached value yet so cache.
            this.density = density
            lastDensity = newDensityValue
            return
        }

        if (density != null && lastDensity == newDensityValue) {
            return // No change to density. Cache still valid.
        }

        this.density = density
        lastDensity = newDensityValue
        paragraph = null
        paragraphIntrinsics = null
        didOverflow = false
        layoutDirection = null
        cachedWidth = -1
        cachedHeight = -1
        cachedSize = AppHelpers.packIntPair(packed1 = 0, packed2 = 0)
        lastConstraints =AppHelpers.createConstraints(0,0,0,0)
    }

    fun getParagraphIntrinsics(layoutDirection: LayoutDirection): ParagraphIntrinsics {
        val current = paragraphIntrinsics
        // Reuses intrinsics only while the direction matches the last build and no resolved font
        // is stale.
        if (
            current != null &&
            layoutDirection == this.layoutDirection &&
            !current.hasStaleResolvedFonts
        ) {
            return current
        }

        this.layoutDirection = layoutDirection
        // Empty span-style and placeholder lists make the whole text use the resolved textStyle
        // alone.
        val newParagraphIntrinsics =
            ParagraphIntrinsics(
                text,
                TextStyleHelpers.resolve(textStyle, layoutDirection),
                emptyList(),
                emptyList(),
                density!!,
                fontFamilyResolver
            )

        paragraphIntrinsics = newParagraphIntrinsics

        return newParagraphIntrinsics
    }

    /**
     * Shows only whether a paragraph exists and the last density values.
     */
    override fun toString(): String {
        return buildString {
            append("ParagraphLayoutCache(")
            append("paragraph=${if (paragraph != null) "<paragraph>" else "null"}")
            append(", lastDensity=$lastDensity")
            append(')')
        }
    }
}
