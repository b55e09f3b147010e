// Stands for androidx.compose.ui.node.LayoutNode (R8 short name h3.e0_2), which the library keeps internal;
// the alias names the real class.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "ERROR_SUPPRESSION")

package h3

typealias e0_2 = androidx.compose.ui.node.LayoutNode
