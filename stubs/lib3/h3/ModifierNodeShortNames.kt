// R8 short names of androidx.compose.ui.node types, each standing for the real one named here; the R8-named
// members are extensions handing on to the real ones (g0 is DelegatingNode's internal first delegate, read as
// the library's own traversal reads it).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "ERROR_SUPPRESSION")

package h3

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.GlobalPositionAwareModifierNode

/** androidx.compose.ui.node.DelegatableNode */
typealias m_2 = androidx.compose.ui.node.DelegatableNode
/** androidx.compose.ui.node.GlobalPositionAwareModifierNode */
typealias p_2 = GlobalPositionAwareModifierNode

/** GlobalPositionAwareModifierNode.onGloballyPositioned */
fun GlobalPositionAwareModifierNode.v(coordinates: LayoutCoordinates) = onGloballyPositioned(coordinates)

/** DelegatingNode.delegate: the head of its delegate chain */
val DelegatingNode.g0: Modifier.Node? get() = delegate
