/*
 * Holds the original and substitute text, whether the substitute is shown, and its layout cache;
 * all but original are mutated in place.
 */
package text.layout

import androidx.compose.ui.text.AnnotatedString

data class TextSubstitutionValue(
    val original: AnnotatedString,
    var substitution: AnnotatedString,
    var isShowingSubstitution: Boolean = false,
    var layoutCache: MultiParagraphLayoutCache? = null,
)
