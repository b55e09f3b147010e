@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "INVISIBLE_SETTER", "ERROR_SUPPRESSION", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package o2

import androidx.compose.ui.focus.FocusTargetNode

/**
 * Stands for androidx.compose.ui.focus.FocusTargetNode itself (internal to Compose ui; the focus nodes of the node
 * chain are the real ones). N0() = its focusState (FocusStateImpl: Active, ActiveParent, Captured, Inactive).
 * Callers import o2.N0.
 */
typealias r_2 = FocusTargetNode

fun FocusTargetNode.N0(): Enum<*> = focusState as Enum<*>
