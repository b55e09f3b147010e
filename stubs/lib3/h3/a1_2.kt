// Stands for androidx.compose.ui.node.NodeCoordinator (R8 short name h3.a1_2), which the library keeps internal;
// the alias names the real class, and f0 is its wrappedBy (the next coordinator outward).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE",
    "EXPOSED_PROPERTY_TYPE", "ERROR_SUPPRESSION")

package h3

import androidx.compose.ui.node.NodeCoordinator

typealias a1_2 = NodeCoordinator

val NodeCoordinator.f0: NodeCoordinator? get() = wrappedBy
