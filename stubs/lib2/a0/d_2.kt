@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "INVISIBLE_SETTER", "ERROR_SUPPRESSION", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_INTERFACE")

package a0

import androidx.compose.ui.input.pointer.InternalPointerEvent
import androidx.compose.ui.input.pointer.PointerId

/**
 * Stands for androidx.compose.ui.input.pointer.InternalPointerEvent itself (internal to Compose ui): the changes of
 * one pointer event with the event they came from. i(id) = activeHoverEvent of that pointer id. Callers import a0.i.
 */
typealias d_2 = InternalPointerEvent

fun InternalPointerEvent.i(id: Long): Boolean = activeHoverEvent(PointerId(id))
