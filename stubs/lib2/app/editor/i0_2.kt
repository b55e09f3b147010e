@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "INVISIBLE_SETTER", "ERROR_SUPPRESSION", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_INTERFACE")

package app.editor

import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.geometry.Offset

/**
 * The position provider a text field's selection handle remembers (foundation's OffsetProvider lambda in
 * TextFieldSelectionHandle): the manager's position of the start or end handle.
 */
class i0_2(private val manager: TextFieldSelectionManager, private val isStartHandle: Boolean) : OffsetProvider {
    override fun provide(): Offset = manager.getHandlePosition(isStartHandle)
}
