/*
 * Caches Compose text measurement for an AnnotatedString so repeated measuring reuses work.
 * MultiParagraphIntrinsics are built lazily from the current settings and kept until density,
 * layout direction or resolved fonts change. createLayout turns them into a MultiParagraph under
 * given constraints, createLayoutResult wraps one into a TextLayoutResult, and getIntrinsicHeight
 * memoizes one width-to-height pair. updateDensity must have received a non-null Density before
 * any layout, because the intrinsics are built with density!!.
 */
package text.layout

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.MultiParagraphIntrinsics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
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

/**
 * Settings are plain vars: assigning one drops nothing cached, so a holder that changes them must
 * also clear paragraphIntrinsics, textLayoutResult and the cached width and height.
 */
class MultiParagraphLayoutCache(
    var text: AnnotatedString,

    var textStyle: TextStyle,

    var fontFamilyResolver: FontFamily.Resolver,

    var overflow: TextOverflow,

    var softWrap: Boolean,

    var maxLines: Int,

    var minLines: Int,

    var placeholders: List<AnnotatedString.Range<Placeholder>>?
) {
    private var paragraphCache: TextLayoutState? = null
    var density: Density? = null
    var paragraphIntrinsics: MultiParagraphIntrinsics? = null
    private var layoutDirection: LayoutDirection? = null
    var textLayoutResult: TextLayoutResult? = null
    /**
     * Kept as density and fontScale values, so a new Density object carrying the same numbers does
     * not invalidate the cache.
     */
    private var lastDensity: InlineDensity = InlineDensity.Unspecified
    /**
     * -1 means no height is memoized; cachedHeight only counts when cachedWidth matches the
     * request.
     */
    var cachedWidth = -1
    var cachedHeight = -1

    /**
     * Memoizes one width only: asking for 200 twice lays out once, and asking for 300 next
     * replaces the entry. The layout receives constraints built from the width and Int.MAX_VALUE,
     * and its height is rounded by UiHelpers.ceilToInt.
     */
    fun getIntrinsicHeight(width: Int, layoutDirection: LayoutDirection): Int {
        val cachedWidth = cachedWidth
        val cachedHeight = cachedHeight
        return if (width == cachedWidth && cachedWidth != -1) {
            cachedHeight
        } else {
            val height = UiHelpers.ceilToInt(
                createLayout(
                    constraints = AppHelpers.validatedConstraints(0, width, 0, Int.MAX_VALUE),
                    layoutDirection = layoutDirection,
                ).height
            )
            this.cachedWidth = width
            this.cachedHeight = height
            height
        }
    }

    fun createLayout(constraints: Constraints, layoutDirection: LayoutDirection): MultiParagraph {
        val paragraphIntrinsics = getParagraphIntrinsics(layoutDirection)
        val finalConstraints = ConstraintHelpers.resolveConstraints(
            constraints,
            softWrap,
            overflow,
            paragraphIntrinsics.maxIntrinsicWidth,
        )
        // With soft wrap, or with any overflow other than Ellipsis, maxLines is raised to at least
        // 1 (0 becomes 1, 3 stays 3); unwrapped Ellipsis text is held to one line.
        val finalMaxLines = if (softWrap || overflow != TextOverflow.Ellipsis) {
            if (maxLines < 1) 1 else maxLines
        } else {
            1
        }

        return MultiParagraph(paragraphIntrinsics, finalConstraints, finalMaxLines, overflow == TextOverflow.Ellipsis)
    }

    fun updateDensity(density: Density?) {
        val newDensityValue = if (density != null) {
            InlineDensity(density.density, density.fontScale)
        } else {
            InlineDensity.Unspecified
        }

        // Intrinsics cannot exist without a density, since getParagraphIntrinsics requires one, so
        // a first call has nothing to clear.
        if (this.density == null) { // no cached value yet so cache.
            this.density = density
            lastDensity = newDensityValue
            return
        }

        // A null density after a non-null one falls through, clears everything and leaves density
        // null, so the next non-null call takes the first-call path above.
        if (density != null && lastDensity == newDensityValue) {
            return // No change to density. Cache still valid.
        }

        this.density = density
        lastDensity = newDensityValue
        paragraphIntrinsics = null
        textLayoutResult = null
        cachedHeight = -1
        cachedWidth = -1
    }

    fun getParagraphIntrinsics(layoutDirection: LayoutDirection): MultiParagraphIntrinsics {
        val intrinsics = paragraphIntrinsics
        // Rebuilt when missing, when the direction differs from the last build, or when resolved
        // fonts went stale; null placeholders become an empty list.
        return if (intrinsics == null || layoutDirection != this.layoutDirection || intrinsics.hasStaleResolvedFonts) {
            this.layoutDirection = layoutDirection
            MultiParagraphIntrinsics(
                text,
                TextStyleHelpers.resolve(textStyle, layoutDirection),
                placeholders.orEmpty(),
                density!!,
                fontFamilyResolver,
            ).also {
                paragraphIntrinsics = it
            }
        } else {
            intrinsics
        }
    }

    fun createLayoutResult(
        layoutDirection: LayoutDirection,
        constraints: Constraints,
        multiParagraph: MultiParagraph,
    ): TextLayoutResult {
        // Caps the reported width at the text's natural width: maxIntrinsicWidth 120.4 inside a
        // paragraph 300 wide gives 120.4.
        val finalWidth = minOf(multiParagraph.intrinsics.maxIntrinsicWidth, multiParagraph.width)

        // Records the configured maxLines, not the clamped count createLayout gave the
        // MultiParagraph.
        val layoutInput = TextLayoutInput(
            text = text,
            style = textStyle,
            placeholders = placeholders.orEmpty(),
            maxLines = maxLines,
            softWrap = softWrap,
            overflow = overflow,
            density = density!!,
            layoutDirection = layoutDirection,
            fontFamilyResolver = fontFamilyResolver,
            constraints = constraints,
        )

        val layoutSize = AppHelpers.unionConstraints(
            constraints,
            AppHelpers.packIntPair(
                packed1 = UiHelpers.ceilToInt(finalWidth),
                packed2 = UiHelpers.ceilToInt(multiParagraph.height),
            )
        )

        return TextLayoutResult(
            layoutInput = layoutInput,
            multiParagraph = multiParagraph,
            size = layoutSize,
        )

    }
}
