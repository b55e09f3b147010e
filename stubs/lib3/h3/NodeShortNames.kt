// R8 short names of androidx.compose.ui.node types, each standing for the real one named here.
package h3

/** androidx.compose.ui.node.PointerInputModifierNode */
typealias l1_2 = androidx.compose.ui.node.PointerInputModifierNode
/** androidx.compose.ui.node.DelegatingNode */
typealias n_2 = androidx.compose.ui.node.DelegatingNode
