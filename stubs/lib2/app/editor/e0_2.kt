@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "INVISIBLE_SETTER", "ERROR_SUPPRESSION", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.editor

import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.text.AnnotatedString

/**
 * Stands for androidx.compose.foundation.text.selection.TextFieldPreparedSelection itself (internal to foundation;
 * built from (value, offsetMapping, layoutResultProxy, preparedSelectionState) for one key command): f = its
 * selection packed (start in the high word, end in the low word), g = its annotated string. Callers import
 * app.editor.f / app.editor.g.
 */
typealias e0_2 = TextFieldPreparedSelection

val TextFieldPreparedSelection.f: Long
    get() = this.selection.let { (it.start.toLong() shl 32) or (it.end.toLong() and 0xFFFFFFFFL) }

val TextFieldPreparedSelection.g: AnnotatedString get() = this.annotatedString
