@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "INVISIBLE_SETTER", "ERROR_SUPPRESSION", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")
// R8 names of androidx.compose.foundation.text.selection types under p1, as compiled code uses them: the real
// types. TextFieldSelectionManager's setHandleState (n) and updateSelection (a) are private in the library and
// are handed on to by reflection.
package p1

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.text.input.TextFieldValue

/** Stands for TextFieldSelectionManager (R8 name p1.h0_2). */
typealias h0_2 = TextFieldSelectionManager

/** Stands for SelectionAdjustment (R8 name p1.p_2). */
typealias p_2 = SelectionAdjustment

private fun method(name: String, vararg types: Class<*>) =
    TextFieldSelectionManager::class.java.getDeclaredMethod(name, *types).apply { isAccessible = true }

/** setHandleState. */
fun TextFieldSelectionManager.n(state: HandleState) {
    method("setHandleState", HandleState::class.java).invoke(this, state)
}

/** updateSelection: the new selection (a packed TextRange) for a drag to position. */
fun TextFieldSelectionManager.a(
    value: TextFieldValue, position: Long, isStartHandle: Boolean, isStartOfSelection: Boolean,
    adjustment: SelectionAdjustment, isTouchBasedSelection: Boolean,
): Long = method(
    "updateSelection-8UEBfa8", TextFieldValue::class.java, Long::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!,
    Boolean::class.javaPrimitiveType!!, SelectionAdjustment::class.java, Boolean::class.javaPrimitiveType!!,
).invoke(this, value, position, isStartHandle, isStartOfSelection, adjustment, isTouchBasedSelection) as Long
