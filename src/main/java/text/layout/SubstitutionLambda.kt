/*
 * Performs one of three text-substitution actions on a TextFieldState, selected by kind when the
 * object is built. Kind 0 appends a restyled copy of the current layout result to a list. Kind 1
 * installs or replaces the substitute AnnotatedString and its MultiParagraphLayoutCache. Every
 * other kind toggles whether the substitute is shown. Kind 1 and the toggle notify the layout,
 * semantics and input helpers after changing state. Kind 0 and the toggle return false when there
 * is nothing to act on.
 */
package text.layout

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import app.ui.UiHelpers
import app.ui.input.TextFieldHelpers
import app.ui.node.LayoutHelpers
import kotlin.jvm.internal.Lambda

/**
 * The expected argument type depends on kind, and an argument of another type fails its cast with
 * ClassCastException.
 */
class SubstitutionLambda(
    val state: TextFieldState,
    val kind: Int,
) : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as MutableList<TextLayoutResult>
                val oldValue = state.currentLayout().textLayoutResult
                // With no layout result yet, nothing is added and false is returned.
                val result = if (oldValue != null) {
                    val oldInput = oldValue.layoutInput
                    // Same input, only the style is replaced.
                    val newInput = TextLayoutInput(
                        text = oldInput.text,
                        style = TextStyle.e(state.textStyle, Color.g, 0L, null, null, 0L, null, 0, 0L, 16777214),
                        placeholders = oldInput.placeholders,
                        maxLines = oldInput.maxLines,
                        softWrap = oldInput.softWrap,
                        overflow = oldInput.overflow,
                        density = oldInput.density,
                        layoutDirection = oldInput.layoutDirection,
                        fontFamilyResolver = oldInput.fontFamilyResolver,
                        constraints = oldInput.constraints,
                    )
                    // Reuses the old paragraphs and size, so only the recorded style differs from
                    // the current layout.
                    TextLayoutResult(
                        layoutInput = newInput,
                        multiParagraph = oldValue.multiParagraph,
                        size = oldValue.size,
                    ).also(list::add)
                } else {
                    null
                }
                return result != null
            }

            1 -> {
                val substitution = value as AnnotatedString
                val currentSubstitution = state.substitution

                // A substitution equal to the current one leaves the cache untouched, yet the
                // notifications below still run and true is returned.
                if (currentSubstitution != null) {
                    // Update the substitution state with the new substitution.
                    if (substitution != currentSubstitution.substitution) {
                        currentSubstitution.substitution = substitution
                        // Assigning these vars invalidates nothing by itself, hence the explicit
                        // clearing of intrinsics, layout result and memoized height; the cache
                        // keeps its density.
                        currentSubstitution.layoutCache?.apply {
                            text = substitution
                            textStyle = state.textStyle
                            fontFamilyResolver = state.fontFamilyResolver
                            overflow = state.overflow
                            softWrap = state.softWrap
                            maxLines = state.maxLines
                            minLines = state.minLines
                            placeholders = state.placeholders
                            paragraphIntrinsics = null
                            textLayoutResult = null
                            cachedHeight = -1
                            cachedWidth = -1
                        }
                    }
                } else {
                    // Create a new text substitution state.
                    TextSubstitutionValue(
                        original = state.text,
                        substitution = substitution,
                    ).also { newState ->
                        val layoutCache = MultiParagraphLayoutCache(
                            text = substitution,
                            textStyle = state.textStyle,
                            fontFamilyResolver = state.fontFamilyResolver,
                            overflow = state.overflow,
                            softWrap = state.softWrap,
                            maxLines = state.maxLines,
                            minLines = state.minLines,
                            placeholders = state.placeholders,
                        ).apply {
                            // Gives the new cache the field's current density, which its
                            // intrinsics need; if that density is null, later intrinsics building
                            // fails on density!!.
                            updateDensity(state.currentLayout().density)
                        }

                        newState.layoutCache = layoutCache
                        state.substitution = newState
                    }
                }

                LayoutHelpers.notifyChanged(state)
                UiHelpers.invalidateSemantics(state)
                TextFieldHelpers.notifyInput(state)
                return true
            }

            else -> {
                // A non-Boolean value throws here, before the substitution is checked.
                val showSubstitution = value as Boolean
                val currentSubstitution = state.substitution
                // Without a substitution nothing is notified.
                return if (currentSubstitution == null) {
                    false
                } else {
                    // The callback gets the same object that is mutated next, so during the call
                    // isShowingSubstitution still holds its old value.
                    state.onSubstitutionChanged?.let { onSubstitutionChanged ->
                        onSubstitutionChanged(currentSubstitution)
                    }
                    state.substitution?.let { substitution ->
                        substitution.isShowingSubstitution = showSubstitution
                    }
                    LayoutHelpers.notifyChanged(state)
                    UiHelpers.invalidateSemantics(state)
                    TextFieldHelpers.notifyInput(state)
                    true
                }
            }
        }
    }
}
