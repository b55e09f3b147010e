@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "INVISIBLE_SETTER", "ERROR_SUPPRESSION", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_INTERFACE")

package app.editor

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Stands for androidx.compose.foundation.text.selection.TextFieldSelectionManager itself (internal to foundation):
 * d = its text field state, i(isStartHandle) = the handle's position (packed offset), j() = its current value.
 * Callers import app.editor.d / app.editor.i / app.editor.j.
 */
typealias h0_2 = TextFieldSelectionManager

val TextFieldSelectionManager.d: LegacyTextFieldState? get() = this.state

fun TextFieldSelectionManager.i(isStartHandle: Boolean): Long = getHandlePosition(isStartHandle).packedValue

fun TextFieldSelectionManager.j(): TextFieldValue = this.value
